/*
 * Dagger factory for ServiceSelectionPresenterImpl: each get() takes a DataManager, a SettingsView
 * and a ServiceListProvider from its three providers and builds a new presenter from them.
 */
package app.service;

import app.alarm.ServiceListProvider;
import app.navigation.SettingsView;

import se.dravavia.tesapp.data.DataManager;

public final class ServiceSelectionPresenterFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<DataManager> dataManagerProvider;
    public final javax.inject.Provider<SettingsView> visitNavigatorProvider;
    public final javax.inject.Provider<ServiceListProvider> serviceGrouperProvider;

    public ServiceSelectionPresenterFactory(javax.inject.Provider<DataManager> dataManagerProvider,
                                            javax.inject.Provider<SettingsView> visitNavigatorProvider,
                                            javax.inject.Provider<ServiceListProvider> serviceGrouperProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.visitNavigatorProvider = visitNavigatorProvider;
        this.serviceGrouperProvider = serviceGrouperProvider;
    }

    @Override
    public Object get() {
        // The arguments follow the constructor's order: data manager, then navigator, then service
        // grouper.
        return new ServiceSelectionPresenterImpl(
                dataManagerProvider.get(),
                visitNavigatorProvider.get(),
                serviceGrouperProvider.get());
    }
}
