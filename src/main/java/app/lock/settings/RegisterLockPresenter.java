/*
 * Drives the screen that registers a new lock or updates a known one, and reports connection, lock
 * and backend results to the attached MapListener view. prepareRegistration looks up the person
 * and lock and starts the connector. startInstallation stores the session that every later
 * pickAction(connection) call relies on, then connects with PostingCallback or SyncCallback
 * depending on the lock kind. Backend registration runs from onInstallationStarted, or from
 * onConnectionStateChanged for firmware version 2. The callbacks hand UI work to the main looper
 * through handler, and share the secureDoor and dataRegistered flags so that the secure-door step
 * is posted once. attachView must run before prepareRegistration, because view is used without a
 * null check.
 */
package app.lock.settings;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.lock.ble.BluetoothLockManager;
import app.lock.ble.DeviceSession;
import app.lock.ble.LockCallback;
import app.lock.ble.LockError;
import app.lock.ble.LockManager;
import app.device.lock.DeviceControl;
import app.bluetooth.link.ResultInfo;
import app.main.core.mvp.presenter.DeviceSelectionListener;
import app.ui.callback.BaseListener;
import app.ui.callback.MapListener;
import app.sync.AlarmAndPresenceActions;
import app.sync.LockSecretConsumer;
import app.sync.PostErrorConsumer;
import app.sync.ReferenceDataLoader;
import app.sync.RunOnDataManagerConsumer;
import app.firmware.callback.ProgressListener;

import io.realm.RealmList;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockSecretAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.RegisterLockAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.RegisterLockSentData;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;
import app.util.AppUtils;

/**
 * The presenter for the installation of a lock
 */
public class RegisterLockPresenter implements DeviceSelectionListener {
    /**
     * SyncCallback notifies this object when a lock is found or an error arrives. The notify calls
     * sit inside synchronized blocks because Object.notify requires the caller to hold the
     * monitor.
     */
    public Object monitor = new Object();
    /**
     * prepareRegistration resets this to false and maybeFinishRegistration sets it to true, so
     * CalibrateRunnable is posted at most once per preparation.
     */
    public boolean dataRegistered = false;
    /**
     * Set from the lock type in onConnectionStateChanged for firmware version 2 locks, and read by
     * maybeFinishRegistration.
     */
    public boolean secureDoor;
    /**
     * Set to true by SyncCallback.onLockFound just before the monitor is notified.
     */
    public boolean installed;
    public MapListener view;
    /**
     * Set by detachView. InstallCallback.onOpened checks it to skip finishing the connector and
     * then clears it.
     */
    public boolean stopped;
    public DataManager dataManager;
    /**
     * When non-empty, onInstallationStarted copies this and autoLock into the handle of a firmware
     * version 3 lock.
     */
    public String pin;
    public boolean autoLock;
    public Person person;
    public BluetoothLockManager connector;
    public LockManager lockManager;
    public LockInfo lockInfo;
    public DeviceSession connection;
    public AlarmAndPresenceActions lockScheduler;
    public ReferenceDataLoader actionProvider;
    /**
     * Bound to the main looper, so runnables posted from the lock callbacks run on the main thread
     * whichever thread made the call.
     */
    public final Handler handler;

    public RegisterLockPresenter(DataManager dataManager, AlarmAndPresenceActions lockScheduler, BluetoothLockManager connector, LockManager lockManager, ReferenceDataLoader actionProvider) {
        this.dataManager = dataManager;
        this.lockScheduler = lockScheduler;
        this.connector = connector;
        this.lockManager = lockManager;
        this.actionProvider = actionProvider;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void prepareRegistration(String serialNumber, String description, String personID) {
        person = dataManager.getPerson(personID);
        if (person != null) {
            view.showTitle(person.getName());
        }

        //See if the serial number was set
        if (serialNumber != null) {
            //it was set so we are asking for a lock with the same serial number
            lockInfo = dataManager.getLock(serialNumber);
        }

        // Finding a stored lock selects UPDATE. Otherwise the mode is REGISTER, and a placeholder
        // lock is built below.
        view.setMode(lockInfo == null ? LockSettingsStep.REGISTER : LockSettingsStep.UPDATE);

        if (lockInfo != null) {
            //Found a previously activated lock to update
            view.showLockInfo(lockInfo);
            view.setRegisterButtonText(R.string.update_lock);
            // The update branch passes the stored lock to connectLock; the new-lock branch below
            // passes null.
            connector.connectLock(new LockActionListener(), lockInfo);
        } else { //regular registering a new lock
            view.setRegisterButtonText(R.string.register_lock);

            //create a new place holder for the lock
            lockInfo = new LockInfo();
            lockInfo.setDescription(description);
            RealmList<Person> persons = new RealmList<>();
            persons.add(person);
            lockInfo.setPersons(persons);

            connector.connectLock(new LockActionListener(), null);
        }
        // Cleared so that the secure-door step can be posted again for this registration.
        dataRegistered = false;
    }

    @Override
    public void sendInput(String input) {
        // Forwards the user's input to the action chosen for the current session.
        // startInstallation must have set connection first.
        lockManager.pickAction(connection).onConnectFailed(input);
    }

    @Override
    public void onInstallationStarted(DeviceControl info) {
        view.showUpdatingStatus();
        dataManager.setOnGoingInstallation(lockInfo, true);
        if (info.getFirmwareVersion() == 3 && !TextUtils.isEmpty(pin)) {
            ResultInfo resultInfo = (ResultInfo) info.getHandle();
            resultInfo.success = autoLock; // saves the autolock value
            resultInfo.text = pin; // saves the pin
        }
        lockManager.pickAction(connection).applyConfig(info);
        registerLockWithBackend(info);
        view.setRegisterButtonText(R.string.update_lock);
    }

    @Override
    public void cancelInstallation() {
        lockManager.pickAction(connection).onDisconnected();
    }

    @Override
    public void attachView(BaseListener view) {
        // The cast fails with ClassCastException if the listener is not a MapListener. The
        // connecting dialog is shown as soon as the view is attached.
        this.view = (MapListener) view;
        this.view.showConnectingDialog();
    }

    @Override
    public void saveDescription(String description) {
        dataManager.saveLockDescription(lockInfo, description);
    }

    @Override
    public void setInstallationType(int type) {
        dataManager.setLockInstallationType(lockInfo, type);
    }

    @Override
    public void detachView() {
        // Clears the view and raises stopped before finishing the connector. The action is stopped
        // only when a session exists, since pickAction works on connection.
        view = null;
        stopped = true;
        connector.finish();
        if (connection != null) {
            lockManager.pickAction(connection).stop();
        }
    }

    @Override
    public void saveNewLock() {
        dataManager.saveNewLock(lockInfo, person);
    }

    @Override
    public void startInstallation(DeviceSession device) {
        connection = device;
        view.showFetchingSettingsStatus();
        dataManager.runOnDataManagerThread(new DeviceAddressSetter(this, device));

        // Sessions of lock kind 3 get PostingCallback. Every other kind gets SyncCallback, whose
        // found and error events also wake monitor.
        if (device.lockKind == 3) {
            lockManager.connectLock(device, lockInfo, new PostingCallback());
        } else {
            lockManager.connectLock(device, lockInfo, new SyncCallback());
        }
    }

    @Override
    public void fetchLockSecret() {
        view.showFetchingLockDataStatus();
        ReferenceDataLoader loader = actionProvider;
        String deviceAddress = lockInfo.getDeviceAddress();
        ProgressListener listener = new LockSecretCallback();
        GetLockSecretAction action = new GetLockSecretAction();
        action.setDeviceAddress(deviceAddress);
        loader.actionHandler.addAction(action, loader.session.getConnection(), false)
                .subscribe(new LockSecretConsumer(listener), new PostErrorConsumer(listener), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    /**
     * Registers the lock with the backend
     */
    public final void registerLockWithBackend(DeviceControl info) {
        AlarmAndPresenceActions actions = lockScheduler;
        String serialNumber = lockInfo.getSerialNumber();
        String deviceAddress = lockInfo.getDeviceAddress();
        String personId = person.getID();
        // A null handle is sent as an empty string; otherwise its toString value is sent.
        String handle = info.getHandle() != null ? info.getHandle().toString() : "";
        String lockDescription = lockInfo.getDescription();
        int battLevel = lockInfo.getBattLevel();
        int installationType = lockInfo.getInstallationType();
        StateCallback callback = new StateCallback(this);
        RegisterLockAction action = new RegisterLockAction();
        action.setRegisterLockSentData(new RegisterLockSentData(battLevel, handle, lockDescription, deviceAddress,
                installationType, personId, actions.session.getDepartmentId(), serialNumber));
        actions.actionHandler.addAction(action, actions.session.getConnection())
                .subscribe(new RunOnDataManagerConsumer(callback), throwable -> AppUtils.logActionError(action, throwable), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void lockDoor() {
        view.showLockingStatus();
        lockManager.pickAction(connection).setListener(LockManager.LockAction.LOCK, connectionCallback);
    }

    @Override
    public void onConnectionStateChanged(DeviceControl info) {
        //Only save firmware v2 locks here
        if (info.getFirmwareVersion() == 2) {
            lockManager.pickAction(connection).applyConfig(info);
            //Check for secure doors
            if (info.getLockType() == DeviceControl.LockType.SECURE) {
                Timber.d("Secure door", new Object[0]);
                secureDoor = true;
            } else {
                secureDoor = false;
            }
            registerLockWithBackend(info);
        }
    }

    @Override
    public void unlockDoor() {
        view.showUnlockingStatus();
        // Uses the same connectionCallback instance that lockDoor uses, this time for the UNLOCK
        // action.
        lockManager.pickAction(connection).setListener(LockManager.LockAction.UNLOCK, connectionCallback);
    }

    @Override
    public void close() {
        connector.finish();
        view.closeAndGoBack();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    /**
     * Sends a connection result to the main thread
     */
    public static void postConnected(RegisterLockPresenter presenter, boolean connected) {
        presenter.handler.post(new ConfigUpdateResultRunnable(presenter, connected));
    }

    /**
     * One CalibrationCallback instance serves both lockDoor and unlockDoor.
     */
    public LockCallback connectionCallback = new CalibrationCallback();

    /**
     * Posts its events to the main looper as runnables that receive this callback. Its presenter
     * field gives those runnables access to the outer presenter.
     */
    public class CalibrationCallback implements LockCallback {
        public final RegisterLockPresenter presenter = RegisterLockPresenter.this;

        @Override
        public void onStateChanged(boolean connected) {
            postConnected(RegisterLockPresenter.this, connected);
            // Posts the connection state first, then tries the one-time secure-door step.
            maybeFinishRegistration(RegisterLockPresenter.this);
        }

        @Override
        public void onResult(DeviceControl info) {
        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onTimeout() {
        }

        @Override
        public void onLockFound(LockInfo lockInfo) {
        }

        @Override
        public void onError(LockError error) {
            // Errors are posted as CalibrationTimeoutTask; the LockError itself is not passed on.
            handler.post(new CalibrationTimeoutTask(this));
        }

        @Override
        public void onConnecting() {
            handler.post(new DoorOpenRunnable(this));
        }

        @Override
        public void onBattery(short level) {
            handler.post(new DeferredUpdateTask(this));
        }
    }

    /**
     * Posts the next registration step once, for a secure door
     */
    public static void maybeFinishRegistration(RegisterLockPresenter presenter) {
        if (presenter.secureDoor && !presenter.dataRegistered) {
            presenter.dataRegistered = true;
            presenter.handler.post(new CalibrateRunnable(presenter));
        }
    }

    /**
     * Sends the lock info to the main thread.
     */
    public static void postLockInfo(RegisterLockPresenter presenter, LockInfo info) {
        presenter.handler.post(new PersonNamesUpdater(presenter, info));
    }

    /**
     * Sends a lock event to the main thread
     */
    public static void postLockEvent(RegisterLockPresenter presenter, DeviceControl info) {
        presenter.handler.post(new ShowOperationStateRunnable(presenter, info));
    }

    /**
     * The lock callback that wakes the monitor when a lock is found or an error occurs
     */
    public class SyncCallback implements LockCallback {

        @Override
        public void onTimeout() {
        }

        @Override
        public void onResult(DeviceControl info) {
            postLockEvent(RegisterLockPresenter.this, info);
        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onStateChanged(boolean connected) {
            postConnected(RegisterLockPresenter.this, connected);
        }

        @Override
        public void onLockFound(LockInfo info) {
            installed = true;
            synchronized (monitor) {
                monitor.notify();
            }
            postLockInfo(RegisterLockPresenter.this, info);
        }

        @Override
        public void onError(LockError error) {
            synchronized (monitor) {
                // Wakes the monitor without touching installed, so installed keeps whatever value
                // it had.
                monitor.notify();
            }
        }

        @Override
        public void onConnecting() {
        }

        @Override
        public void onBattery(short level) {
        }
    }

    /**
     * The lock callback that finishes the connector when opened, unless the view was detached
     */
    public class InstallCallback implements LockCallback {
        public final RegisterLockPresenter presenter = RegisterLockPresenter.this;

        @Override
        public void onTimeout() {

        }

        @Override
        public void onResult(DeviceControl info) {
            postLockEvent(RegisterLockPresenter.this, info);
        }

        @Override
        public void onOpened() {
            if (!stopped) {
                connector.finish();
                handler.post(new OperationFinishedNotifier(this));
            }
            stopped = false;
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onStateChanged(boolean connected) {
            postConnected(RegisterLockPresenter.this, connected);
            maybeFinishRegistration(RegisterLockPresenter.this);
        }

        @Override
        public void onLockFound(final LockInfo info) {
            postLockInfo(RegisterLockPresenter.this, info);
        }

        @Override
        public void onError(final LockError error) {
            handler.post(new OperationFailedNotifier(this, error));
        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onBattery(short sensor) {
            // Calls the view directly instead of posting to handler.
            view.showOperationSucceeded();
        }
    }

    /**
     * The lock callback used for sessions of lock kind 3
     */
    public class PostingCallback implements LockCallback {
        public final RegisterLockPresenter presenter = RegisterLockPresenter.this;

        @Override
        public void onTimeout() {
        }

        @Override
        public void onResult(DeviceControl info) {
            postLockEvent(RegisterLockPresenter.this, info);
        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onStateChanged(boolean connected) {
            postConnected(RegisterLockPresenter.this, connected);
        }

        @Override
        public void onLockFound(final LockInfo info) {
            handler.post(new LockInfoReceivedRunnable(this, info));
        }

        @Override
        public void onError(LockError error) {
            handler.post(new ViewRefreshRunnable(this));
        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onBattery(short level) {

        }
    }

    /**
     * Passed to connector.connectLock in prepareRegistration. It carries a reference to this
     * presenter.
     */
    public class LockActionListener implements BluetoothLockManager.LockSession {
        public final RegisterLockPresenter parent = RegisterLockPresenter.this;
    }

    /**
     * Receives the lock secret the server hands out for the lock being installed.
     */
    public class LockSecretCallback implements ProgressListener {
        public final RegisterLockPresenter presenter = RegisterLockPresenter.this;
    }

    /**
     * A setting was changed in the form; the same as onConnectionStateChanged.
     */
    @Override
    public void updateSettings(DeviceControl info) {
        // As a result, only firmware version 2 data is applied and registered from here.
        onConnectionStateChanged(info);
    }
}
