package app.service;

import app.alarm.ServiceListProvider;
import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;

public final class ServiceSelectionPresenterFactory implements e.a.b_2 {

    public final g.a.a<DataManager> dataManagerProvider;
    public final g.a.a<SettingsView> visitNavigatorProvider;
    public final g.a.a<ServiceListProvider> serviceGrouperProvider;

    public ServiceSelectionPresenterFactory(g.a.a<DataManager> dataManagerProvider,
                                            g.a.a<SettingsView> visitNavigatorProvider,
                                            g.a.a<ServiceListProvider> serviceGrouperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.visitNavigatorProvider = visitNavigatorProvider;
        this.serviceGrouperProvider = serviceGrouperProvider;
    }

    @Override
    public Object get() {
        // Each call returns a new presenter with a fresh value from each of the three providers.
        // They are passed in constructor order: data manager, navigator, grouper.
        return new ServiceSelectionPresenterImpl(
                dataManagerProvider.get(),
                visitNavigatorProvider.get(),
                serviceGrouperProvider.get());
    }
}
