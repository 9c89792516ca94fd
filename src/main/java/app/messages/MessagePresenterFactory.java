/*
 * Dagger factory that creates a new MessagePresenter on each get call, reading the DataManager,
 * SettingsView and MessageFetcher providers in that order to match the presenter constructor.
 */
package app.messages;

import app.alarm.MessageFetcher;
import app.navigation.SettingsView;
import dagger.internal.Factory;
import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class MessagePresenterFactory implements Factory<MessagePresenter>
{
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SettingsView> routerProvider;
    public final Provider<MessageFetcher> servicesProvider;

    public MessagePresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SettingsView> routerProvider, Provider<MessageFetcher> servicesProvider)
    {
        this.dataManagerProvider = dataManagerProvider;
        this.routerProvider = routerProvider;
        this.servicesProvider = servicesProvider;
    }

    @Override
    public MessagePresenter get()
    {
        // Nothing is cached here, so each call builds a separate presenter.
        return new MessagePresenter(dataManagerProvider.get(), routerProvider.get(), servicesProvider.get());
    }
}
