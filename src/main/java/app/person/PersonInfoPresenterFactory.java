/*
 * Dagger factory that produces a new PersonInfoPresenter on every get call from five providers.
 * The constructor takes them in the presenter's parameter order, DataManager, SettingsView,
 * ModuleAccessChecker, ReferenceDataLoader and LocationSettingsRequester, which differs from the
 * order the fields are declared in; keep the constructor and get aligned when adding a dependency.
 */
package app.person;

import app.alarm.LocationSettingsRequester;
import app.alarm.ModuleAccessChecker;
import app.navigation.SettingsView;
import app.sync.ReferenceDataLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;

public final class PersonInfoPresenterFactory implements Factory<PersonInfoPresenter>
{
    public final Provider<LocationSettingsRequester> helperProvider;
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SettingsView> qualifierProvider;
    public final Provider<ModuleAccessChecker> permissionsProvider;
    public final Provider<ReferenceDataLoader> stateProvider;

    public PersonInfoPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SettingsView> qualifierProvider, Provider<ModuleAccessChecker> permissionsProvider, Provider<ReferenceDataLoader> stateProvider, Provider<LocationSettingsRequester> helperProvider)
    {
        this.dataManagerProvider = dataManagerProvider;
        this.qualifierProvider = qualifierProvider;
        this.permissionsProvider = permissionsProvider;
        this.stateProvider = stateProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public PersonInfoPresenter get()
    {
        // Nothing is cached; each call asks every provider once and builds a separate presenter.
        return new PersonInfoPresenter(dataManagerProvider.get(), qualifierProvider.get(), permissionsProvider.get(), stateProvider.get(), helperProvider.get());
    }
}
