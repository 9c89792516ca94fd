/*
 * Drives the login screen: credential, external and SMS two-factor logins are handed to
 * SessionManager with a LoginCallback, and once a session exists the department choice decides
 * whether the user sees a chooser, the status screen or home. Pending two-factor data lives in
 * twoFactorType and twoFactorCode, which RFID or Yubico scans fill, onRetryRequested resets, and
 * the next credential or external login sends. attachView sets the view and detachView clears it,
 * and most callbacks use it without a null check, so they must run only while a view is attached.
 */
package app.login;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmSoundController;
import app.navigation.SettingsView;
import app.session.ApiVersionSaver;
import app.session.IgnoreErrorHandler;
import app.session.LoginSuccessConsumer;
import app.session.SessionManager;
import app.session.SessionUserPrefs;
import app.session.TimeService;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.BaseListener;
import app.ui.feedback.MainThreadHandler;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginSentData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionConfiguration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class LoginPresenter3 implements LoginPresenter2 {
	public SessionManager loginManager;
	public LoginView view;
	public SessionUserPrefs settings;
	public SettingsView navigator;
	public DataManager dataManager;
	public final MainThreadHandler session;
	/**
	 * "None" means no second factor; scans replace it with "Rfid" or "Yubico", and
	 * onRetryRequested restores it.
	 */
	public String twoFactorType = "None";
	public String twoFactorCode;
	public AlarmSoundController accountStore;
	public FeatureSettings features;

	public LoginPresenter3(SessionManager loginManager, SessionUserPrefs settings, SettingsView navigator, DataManager dataManager, MainThreadHandler session, AlarmAndPresenceActions actions, AlarmSoundController accountStore, FeatureSettings features, ModuleAccessChecker settingsState, TimeService state, Context context) {
		this.loginManager = loginManager;
		this.settings = settings;
		this.navigator = navigator;
		this.dataManager = dataManager;
		this.session = session;
		this.accountStore = accountStore;
		this.features = features;
	}

	@Override
	public void onSettingsOpened() {
		view.releasePresenter();
		navigator.showEmpty();
	}

	@Override
	public void onRetryRequested() {
		twoFactorType = "None";
		twoFactorCode = null;
	}

	@Override
	public void attachView(BaseListener baseView) {
		// The cast requires the base view to be a LoginView; each stored session user contributes
		// its identifier as a username suggestion, in the order getSessionUsers returns them.
		LoginView presenter = view = (LoginView) baseView;
		List<SessionUser> sessionUsers = dataManager.getSessionUsers();
		ArrayList<String> identifiers = new ArrayList<>();
		for (SessionUser user : sessionUsers) {
			identifiers.add(user.getIdentifier());
		}
		presenter.showUsernameSuggestions(identifiers);
	}

	@Override
	public void detachView() {
		view = null;
	}

	@Override
	public void onCancelRequested() {
		SessionManager manager = loginManager;
		// A null or already disposed request means nothing is in flight, so nothing happens.
		if ((manager.disposable != null) && (!manager.disposable.isDisposed())) {
			manager.disposable.dispose();
		}
	}

	@Override
	public void onDismissed() {
		view.showLoginError("Must upgrade before proceeding.");
	}

	@Override
	public void subscribe() {
		if (settings.hasSession()) {
			selectDepartment();
		}
	}

	@Override
	public void onCancel() {
		loginManager.logout(false);
	}

	@Override
	public void onRfidTagScanned(String tagId) {
		twoFactorCode = tagId;
		twoFactorType = "Rfid";
		view.showRfidLogin();
	}

	@Override
	public void onYubicoTokenScanned(String yubicoToken) {
		twoFactorCode = yubicoToken;
		twoFactorType = "Yubico";
		view.showYubicoLogin();
	}

	@Override
	public void onCredentialsSubmitted(String username, String password, boolean isExternal) {
		// The API version lookup on the primary address starts before the input is checked, so it
		// runs even when validation then fails; ApiVersionSaver stores its result and its errors
		// are ignored.
		loginManager.serverHandler
				.getDm80ApiVersion(loginManager.settings.getFullPrimaryAddress(), loginManager.settings.getPrimaryTransport(), false)
				.subscribe(new ApiVersionSaver(loginManager), IgnoreErrorHandler.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
		if (TextUtils.isEmpty(username)) {
			view.showNoUsernameError();
		} else if (!isExternal && TextUtils.isEmpty(password)) {
			view.showNoPasswordError();
		}	else {
			view.releasePresenter();
			if (isExternal) {
				view.openExternalLogin(username);
			} else {
				Object[] args = {this};
				Timber.d("View is going for null %s", args);
				view.showLoggingIn();
				SessionManager loginManager = this.loginManager;
				// The current two-factor type and code go along, so a scanned RFID tag or Yubico
				// token is used for this attempt.
				loginManager.login(username, password, twoFactorType, twoFactorCode, new LoginCallback());
			}
		}
	}

	@Override
	public void onExternalLoginResult(String username, LoginReceivedData data) {
		view.showLoggingIn();
		SessionManager loginManager = this.loginManager;
		String type = twoFactorType;
		String code = twoFactorCode;
		LoginCallback callback = new LoginCallback();
		Objects.requireNonNull(loginManager);
		Object[] args = new Object[0];
		Timber.i("Logging in with external user..", args);
		// When appInfo reports unavailable, no request is made and only the no-connection error
		// shows.
		if (loginManager.appInfo.isAvailable()) {
			// Credentials are saved with an empty password before the request, and the same empty
			// password goes into the login data.
			loginManager.session.saveCredentials(username, "");
			List<ConnectionConfiguration> connectionConfigurations = new ArrayList<>();
			try {
				connectionConfigurations = loginManager.getConnectionConfigurations();
			} catch (Connection.BaseUrlInvalidException e) {
				// An invalid base URL ends the attempt through the callback, which shows the
				// client configuration error.
				callback.onLoginFailed();
				return;
			}
			LoginSentData loginData = loginManager.buildLoginData(username, "");
			loginData.twoFactor = code;
			loginData.twoFactorType = type;
			// The request and LoginSuccessConsumer run on the computation scheduler; only after
			// that does observeOn switch to the main thread for the LoginObserver.
			loginManager.serverHandler.loginExternally(connectionConfigurations, loginData, data, false)
					.subscribeOn(Schedulers.computation())
					.doOnSuccess(new LoginSuccessConsumer(loginManager)).observeOn(AndroidSchedulers.mainThread())
					.subscribe(loginManager.new LoginObserver(callback));
		} else {
			view.showNoConnectionError();
		}
	}

	@Override
	public void onTwoFactorSubmitted(String username, String password, String code) {
		view.showLoggingIn();
		// The SMS code is sent with type "Sms" directly, and the stored two-factor fields stay
		// unchanged.
		loginManager.login(username, password, "Sms", code, new LoginCallback());
	}

	/**
	 * getDepartments must return at least one department, because every branch except the chooser
	 * reads index 0. With a single department, the alarm selection feature on and DM80-only mode
	 * off, that one-element list also becomes the alarm department set before it is selected.
	 */
	public final void selectDepartment() {
		List<Department> departments = loginManager.getDepartments();
		if (departments.size() > 1) {
			view.showDepartmentChooser(departments);
		} else if (!features.isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection) || settings.isDm80Only()) {
			onDepartmentSelected(departments.get(0));
		} else {
			loginManager.setAlarmDepartments(departments);
			onDepartmentSelected(departments.get(0));
		}
	}

	@Override
	public void onDepartmentSelected(Department department) {
		List<Department> departments = new ArrayList<>();
		departments.add(department);

		ArrayList<Department> departmentsList = new ArrayList<>(dataManager.getDepartments());

		loginManager.selectDepartment(department);
		loginManager.setupColleagueListener();

		int remainingPasswordDays = settings.getRemainingPasswordDays();
		// The selection screen appears only for an alarm department when dataManager holds more
		// than one department and the manager reports several alarm departments; otherwise the
		// user goes on with just this department.
		if (isAlarmDepartment(department) && departmentsList.size() > 1 && loginManager.hasMultipleAlarmDepartments(departmentsList)) {
			view.showDepartmentSelection(department, loginManager.getDepartments(), navigator, settings);
		} else if (remainingPasswordDays >= 0) {
			// The alarm department set is narrowed to just this department, unless DM80-only mode
			// is on.
			if (isAlarmDepartment(department) && !settings.isDm80Only()) {
				loginManager.setAlarmDepartments(departments);
			}

			navigator.showStatus(remainingPasswordDays);
		} else {
			if (isAlarmDepartment(department) && !settings.isDm80Only()) {
				loginManager.setAlarmDepartments(departments);
			}

			navigator.navigateHome();
		}
	}

	@Override
	public void unsubscribe() {
	}

	@Override
	public void onDepartmentsLoaded(List<Department> departments) {
		loginManager.setAlarmDepartments(departments);
	}

	public final boolean isAlarmDepartment(Department department) {
		return features.isDm80FeatureEnabled(Dm80Feature.AlarmDepartmentsSelection) && department.hasModule(Module.Alarm);
	}


	/**
	 * Only the failure path is handled here, and it shows the client configuration error.
	 */
	public class LoginCallback implements SessionManager.LoginCallback {
		public final LoginPresenter3 presenter = LoginPresenter3.this;

		public void onLoginFailed() {
			view.showClientConfigError();
		}
	}
}
