/*
 * Dagger factory that builds a new TeltaLorPresenter on every get call, with each dependency
 * fetched from its provider at that moment.
 */
package app.teltalor;

import dagger.internal.Factory;
import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

import app.navigation.SettingsView;

public final class TeltaLorPresenterFactory implements Factory {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SettingsView> navigatorProvider;

    public TeltaLorPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SettingsView> navigatorProvider) {

        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;

    }

    @Override
    public Object get() {

        // Each call returns a fresh presenter whose view field stays null until attachView is
        // called.
        return new TeltaLorPresenter(dataManagerProvider.get(), navigatorProvider.get());

    }
}
