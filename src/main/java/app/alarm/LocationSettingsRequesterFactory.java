/*
 * Dagger factory that creates a new LocationSettingsRequester on each get() call, bound to the
 * activity its provider supplies.
 */
package app.alarm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.activity.base.BaseActivity;

public final class LocationSettingsRequesterFactory implements Factory {
    public LocationSettingsRequesterFactory(Provider<BaseActivity> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return new LocationSettingsRequester(this.fragmentProvider.get());
    }

    public final Provider<BaseActivity> fragmentProvider;

}
