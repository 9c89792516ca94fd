package app.di.component;

import javax.inject.Provider;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmPlayer;
import app.alarm2.RingtoneInstaller;
import app.alarm3.AlarmNotifier;
import app.dialog.ToastHelper;
import app.prefs.PreferencesStore;
import app.session.SessionUserPrefs;
import app.sync.ConnectionStatusHandler;
import app.telemetry.AnalyticsTracker;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

/**
 * The application graph's bindings as a subcomponent sees them: one provider for each.
 */
public interface AppComponent extends FragmentComponent {

    Provider<DataManager> dataManager();

    Provider<SessionUserPrefs> dataStore();

    Provider<ToastHelper> preferenceStore();

    Provider<ModuleAccessChecker> eventBus();

    Provider<FeatureSettings> userRepository();

    Provider<AnalyticsTracker> appInfo();

    Provider<AlarmPlayer> pollingService();

    RingtoneInstaller createSessionHolder();

    Provider<AlarmNotifier> pendingQueue();

    Provider<ConnectionStatusHandler> statusReporter();

    Provider<PreferencesStore> cacheProvider();

    Provider<ApplicationSettings> applicationSettings();
}
