package app.login;

import android.content.Context;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmSoundController;
import app.navigation.SettingsView;
import app.session.SessionManager;
import app.session.SessionUserPrefs;
import app.session.TimeService;
import app.sync.AlarmAndPresenceActions;
import app.ui.feedback.MainThreadHandler;

import se.dravavia.tesapp.data.DataManager;

/**
 * Builds a new LoginPresenter3 on every get(), resolving each provider at that moment, so no
 * instance is shared between calls.
 */
public final class LoginPresenterFactory2 implements e.a.b_2 {
	/**
	 * Field names do not match their types. accountStoreProvider supplies AlarmAndPresenceActions
	 * and storeProvider supplies AlarmSoundController. Keep the constructor order below when
	 * editing.
	 */
	public final g.a.a<SessionManager> managerProvider;
	public final g.a.a<SessionUserPrefs> settingsProvider;
	public final g.a.a<SettingsView> navigatorProvider;
	public final g.a.a<DataManager> dataManagerProvider;
	public final g.a.a<MainThreadHandler> sessionProvider;
	public final g.a.a<AlarmAndPresenceActions> accountStoreProvider;
	public final g.a.a<AlarmSoundController> storeProvider;
	public final g.a.a<FeatureSettings> featuresProvider;
	public final g.a.a<ModuleAccessChecker> settingsStateProvider;
	public final g.a.a<TimeService> stateProvider;
	public final g.a.a<Context> contextProvider;

	public LoginPresenterFactory2(g.a.a<SessionManager> managerProvider, g.a.a<SessionUserPrefs> settingsProvider, g.a.a<SettingsView> navigatorProvider, g.a.a<DataManager> dataManagerProvider, g.a.a<MainThreadHandler> sessionProvider, g.a.a<AlarmAndPresenceActions> accountStoreProvider, g.a.a<AlarmSoundController> storeProvider, g.a.a<FeatureSettings> featuresProvider, g.a.a<ModuleAccessChecker> settingsStateProvider, g.a.a<TimeService> stateProvider, g.a.a<Context> contextProvider) {
		this.managerProvider = managerProvider;
		this.settingsProvider = settingsProvider;
		this.navigatorProvider = navigatorProvider;
		this.dataManagerProvider = dataManagerProvider;
		this.sessionProvider = sessionProvider;
		this.accountStoreProvider = accountStoreProvider;
		this.storeProvider = storeProvider;
		this.featuresProvider = featuresProvider;
		this.settingsStateProvider = settingsStateProvider;
		this.stateProvider = stateProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public final Object get() {
		// Argument order must match the LoginPresenter3 constructor exactly. Several parameters
		// share nothing but position, so a swap of two same-typed providers would still compile.
		return new LoginPresenter3(this.managerProvider.get(), this.settingsProvider.get(), this.navigatorProvider.get(), this.dataManagerProvider.get(), this.sessionProvider.get(), this.accountStoreProvider.get(), this.storeProvider.get(), this.featuresProvider.get(), this.settingsStateProvider.get(), this.stateProvider.get(), this.contextProvider.get());
	}
}
