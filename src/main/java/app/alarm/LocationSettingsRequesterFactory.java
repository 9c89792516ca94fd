package app.alarm;

import e.a.b_2;

import g.a.a;

import app.activity.base.BaseActivity;

/**
 * Creates a new LocationSettingsRequester on every get call, bound to the activity supplied at
 * that moment.
 */
public final class LocationSettingsRequesterFactory implements b_2 {
    public LocationSettingsRequesterFactory(a<BaseActivity> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        return new LocationSettingsRequester(this.fragmentProvider.get());
    }

    public final a<BaseActivity> fragmentProvider;

}
