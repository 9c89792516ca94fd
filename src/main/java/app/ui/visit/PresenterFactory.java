/*
 * Dagger factory that builds a new VisitPresenter2 on every get call, taking one value from each
 * of its eleven providers. The providers are stored at construction and read only in get. Each
 * presenter therefore receives whatever instance each provider yields at that moment, which may be
 * shared or new depending on how the provider is bound.
 */
package app.ui.visit;

import app.alarm.CustomerNotesLoader;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.RelayRepository;
import app.alarm.VisitExceptionReasons;
import app.lock.ble.BluetoothLockManager;
import app.renvedor.LockController;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import se.dravavia.tesapp.data.DataManager;

public final class PresenterFactory implements Factory<VisitPresenter2> {
    public final Provider<ModuleAccessChecker> accessChecker;
    /**
     * This is the only String binding, and get passes it as the tenth argument to VisitPresenter2.
     */
    public final Provider<String> name;
    public final Provider<CustomerNotesLoader> notesLoader;
    public final Provider<VisitExceptionReasons> exceptionReasons;
    public final Provider<FeatureSettings> featureSettings;
    public final Provider<BluetoothLockManager> lockManager;
    public final Provider<LockController> lockController;
    public final Provider<RelayRepository> relayRepository;
    public final Provider<DataManager> dataManager;
    public final Provider<SettingsView> settingsView;
    public final Provider<SessionUserPrefs> userPrefs;

    /**
     * The parameter order differs from the field order. Each provider is stored in the field for
     * its type.
     */
    public PresenterFactory(Provider<DataManager> lazyProvider, Provider<SettingsView> lazyProvider2,
                            Provider<BluetoothLockManager> lazyProvider3, Provider<LockController> lazyProvider4, Provider<ModuleAccessChecker> lazyProvider5,
                            Provider<RelayRepository> lazyProvider6,
                            Provider<CustomerNotesLoader> lazyProvider7, Provider<VisitExceptionReasons> lazyProvider8,
                            Provider<FeatureSettings> lazyProvider9, Provider<String> lazyProvider10,
                            Provider<SessionUserPrefs> lazyProvider11) {
        this.dataManager = lazyProvider;
        this.settingsView = lazyProvider2;
        this.lockManager = lazyProvider3;
        this.lockController = lazyProvider4;
        this.accessChecker = lazyProvider5;
        this.relayRepository = lazyProvider6;
        this.notesLoader = lazyProvider7;
        this.exceptionReasons = lazyProvider8;
        this.featureSettings = lazyProvider9;
        this.name = lazyProvider10;
        this.userPrefs = lazyProvider11;
    }

    @Override
    public VisitPresenter2 get() {
        // The arguments follow VisitPresenter2's constructor order: data manager, settings view,
        // lock manager, lock controller, access checker, relay repository, notes loader, exception
        // reasons, feature settings, name string and user prefs. Because the argument types all
        // differ, the compiler rejects any two that are swapped.
        return new VisitPresenter2(this.dataManager.get(), this.settingsView.get(), this.lockManager.get(), this.lockController.get(),
                this.accessChecker.get(),
                this.relayRepository.get(), this.notesLoader.get(),
                this.exceptionReasons.get(), this.featureSettings.get(), this.name.get(), this.userPrefs.get());
    }
}
