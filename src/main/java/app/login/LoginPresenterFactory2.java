/*
 * Dagger factory that builds a new LoginPresenter3 on every get() call and asks each of its eleven
 * providers for a value at that moment. The values go into the presenter's constructor by
 * position, so the argument order in get() must match the constructor's parameter order whenever
 * either one changes.
 */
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
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory2 implements Factory {
	public final Provider<SessionManager> managerProvider;
	public final Provider<SessionUserPrefs> settingsProvider;
	public final Provider<SettingsView> navigatorProvider;
	public final Provider<DataManager> dataManagerProvider;
	public final Provider<MainThreadHandler> sessionProvider;
	/**
	 * Despite its name, this provider supplies the AlarmAndPresenceActions for the presenter's
	 * actions parameter.
	 */
	public final Provider<AlarmAndPresenceActions> accountStoreProvider;
	/**
	 * This provider supplies the AlarmSoundController that the presenter keeps as accountStore.
	 */
	public final Provider<AlarmSoundController> storeProvider;
	public final Provider<FeatureSettings> featuresProvider;
	public final Provider<ModuleAccessChecker> settingsStateProvider;
	public final Provider<TimeService> stateProvider;
	public final Provider<Context> contextProvider;

	public LoginPresenterFactory2(Provider<SessionManager> managerProvider, Provider<SessionUserPrefs> settingsProvider, Provider<SettingsView> navigatorProvider, Provider<DataManager> dataManagerProvider, Provider<MainThreadHandler> sessionProvider, Provider<AlarmAndPresenceActions> accountStoreProvider, Provider<AlarmSoundController> storeProvider, Provider<FeatureSettings> featuresProvider, Provider<ModuleAccessChecker> settingsStateProvider, Provider<TimeService> stateProvider, Provider<Context> contextProvider) {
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
		// Position decides the target, so sessionProvider's MainThreadHandler, the fifth argument,
		// lands in the presenter's session field.
		return new LoginPresenter3(this.managerProvider.get(), this.settingsProvider.get(), this.navigatorProvider.get(), this.dataManagerProvider.get(), this.sessionProvider.get(), this.accountStoreProvider.get(), this.storeProvider.get(), this.featuresProvider.get(), this.settingsStateProvider.get(), this.stateProvider.get(), this.contextProvider.get());
	}
}
