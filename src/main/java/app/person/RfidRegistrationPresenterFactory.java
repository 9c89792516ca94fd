/*
 * Dagger factory that builds a new RfidRegistrationPresenter on each get call, passing the
 * DataManager provider's value first and the AlarmAndPresenceActions provider's value second, to
 * match the constructor.
 */
package app.person;

import app.sync.AlarmAndPresenceActions;
import dagger.internal.Factory;
import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class RfidRegistrationPresenterFactory implements Factory<RfidRegistrationPresenter>
{
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<AlarmAndPresenceActions> rfidSenderProvider;

    public RfidRegistrationPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<AlarmAndPresenceActions> rfidSenderProvider)
    {
        this.dataManagerProvider = dataManagerProvider;
        this.rfidSenderProvider = rfidSenderProvider;
    }

    @Override
    public RfidRegistrationPresenter get()
    {
        return new RfidRegistrationPresenter(dataManagerProvider.get(), rfidSenderProvider.get());
    }
}
