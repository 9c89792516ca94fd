package app.teltalor;

import e.a.b_2;
import g.a.a;

import se.dravavia.tesapp.data.DataManager;

import app.navigation.SettingsView;

/**
 * Builds a new presenter on every get(), asking both providers at that moment.
 */
public final class TeltaLorPresenterFactory implements b_2 {
    public final a<DataManager> dataManagerProvider;
    public final a<SettingsView> navigatorProvider;

    public TeltaLorPresenterFactory(a<DataManager> dataManagerProvider, a<SettingsView> navigatorProvider) {

        this.dataManagerProvider = dataManagerProvider;
        this.navigatorProvider = navigatorProvider;

    }

    @Override
    public Object get() {

        return new TeltaLorPresenter(dataManagerProvider.get(), navigatorProvider.get());

    }
}
