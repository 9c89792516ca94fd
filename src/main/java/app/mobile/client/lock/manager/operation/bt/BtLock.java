package app.mobile.client.lock.manager.operation.bt;

import app.lock.ble.DeviceSession;
import app.lock.ble.LockCallback;
import app.lock.ble.LockError;
import app.lock.ble.LockManager.LockAction;
import app.device.lock.DeviceListener;
import app.session.SessionUserPrefs;
import app.lock.LicenseToken;
import app.lock.protocol.BaseCommand;
import comm.lock.response.ExtendedCommand;
import comm.lock.response.LockCommand;
import app.mobile.client.lock.protocol.bluetooth.command.LockEventCommand;
import comm.lock.response.StatusCommand;
import app.sync.AlarmAndPresenceActions;
import app.sync.ReferenceDataLoader;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.TBDN;

/**
 * Contacts a BT lock and starts the specified lock operation.
 */
public class BtLock extends app.lock.ble.operation.LockOperation {

    /** License. */
    public LicenseToken license;
    /** Action. */
    public LockAction action;
    /** Operation thread. */
    public Thread thread;
    /** Connection to the lock. */
    public BaseCommand connection;
    /** If connection opened. */
    public boolean opened;
    public ReferenceDataLoader referenceDataLoader;

    public BtLock(DataManager dataManager, AlarmAndPresenceActions actions, ReferenceDataLoader referenceDataLoader, SessionUserPrefs sessionUserPrefs) {
        super(dataManager, actions);
        this.referenceDataLoader = referenceDataLoader;
    }

    /**
     * Remove handlers, cancel threads and close connection.
     */
    @Override
    public void finish() {
        // Drops every pending timeout callback and message for this lock.
        timeoutHandler.removeCallbacksAndMessages(null);
        if (thread != null) {
            thread.interrupt();
        }
        // Null when LockConnection construction failed or no operation has run yet.
        if (connection != null) {
            connection.close();
        }
    }

    /**
     * Notify manager of error.
     * @param error The error.
     */
    @Override
    public void onError(LockError error) {
        // Unlike reportError, this reports no battery flags.
        onOperationResult(
                license.label,
                toEventCode(action),
                (short) 1,
                 error,
                0,
                null,
                null,
                null,
                null
        );
    }

    @Override
    public void start(Person person, DeviceSession session, LockAction action, LockCallback lockCallback, LockInfo lockInfo) {
        super.start(person, session, action, lockCallback, lockInfo);

        // Reset so that a connected flag left by an earlier operation cannot suppress this one's
        // success report.
        opened = false;
        this.action = action;

        String address = session.device.getAddress();
        TBDN t = lockInfo.getTBDN();
        // The license carries the TBDN validity window and key. Its label is the device address,
        // which LockOperation connects to and every result reports.
        license = new LicenseToken(t.getValidFrom(), t.getValidUntil(), t.getKey(), address);

        // Throws for any action beyond the first two ordinals, before any thread starts.
        ExtendedCommand command = createCommand(this.action);
        // The first attempt runs with reconnect false. Only a retry from onDataReceived passes
        // true.
        thread = new Thread(new LockOperation(
                this,
                false,
                command));
        thread.start();
    }

    /** Reference to device listener. */
    public class DeviceListenerImpl implements DeviceListener {

        @Override
        public void onDeviceReady(LockError error) {
            onError(error);
        }

        @Override
        public void onDataReceived(TBDN t) {
            // The new keys keep the current label, so the retry connects to the same address.
            String currentUser = license.label;
            license = new LicenseToken(
                    t.getValidFrom(),
                    t.getValidUntil(),
                    t.getKey(),
                    currentUser
            );

            // Retry the operation with the new keys.
            // The retry replaces the thread field with a new operation. opened stays set, so the
            // attempt that got here reports nothing; the retry reports regardless of it.
            ExtendedCommand command = createCommand(action);
            thread = new Thread(new LockOperation(
                    BtLock.this,
                    true,
                    command));
            thread.start();
        }

        @Override
        public void onConnected() {
            // Once set, LockOperation no longer reports success itself.
            opened = true;
        }

        @Override
        public void onDisconnected() {
        }
    }

    /**
     * Get battery flags for status dto.
     * @param command The command to get flags from.
     * @return Battery flags for status dto.
     */
    public final short batteryFlags(LockCommand command) {
        // Returns 2 for a bad battery and 1 for a low one; bad wins. It returns 0 when neither
        // flag is set or there is no status block.
        short s = 0;
        if (command.status != null && command.status.badBatt == 1) {
            s = 2;
        } else if (command.status != null && command.status.lowBatt == 1) {
            s = 1;
        }
        return s;
    }

    /**
     * Create the appropriate lock command from action.
     * @param action The action to create corresponding lock command.
     * @return Lock command object.
     */
    public final ExtendedCommand createCommand(LockAction action) {
        // Dispatches on the ordinal, so reordering LockAction constants changes which command is
        // built. toEventCode must stay aligned with it.
        switch (action.ordinal()) {
            case 0:
                return new LockEventCommand();
            case 1:
                return new StatusCommand();
            default:
                throw new IllegalArgumentException("Invalid lock operation for BT Lock.");
        }
    }

    /**
     * Convert action to event code.
     * @param action The action to convert.
     * @return The event code.
     */
    public short toEventCode(LockAction action) {
        // Ordinal 0 maps to event code 1 and ordinal 1 to 0, matching the commands chosen in
        // createCommand.
        switch (action.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 0;
            default:
                throw new IllegalArgumentException("Invalid BT action, cannot cast to LockMessage.LockEvent.");
        }
    }

    /**
     * Wrapper for reporting error.
     * @param error The error.
     * @param status The status.
     */
    public final void reportError(LockError error, LockCommand status) {
        // Failure result: status 1 with the given error and the command's battery flags.
        onOperationResult(
                license.label,
                toEventCode(action),
                (short) 1,
                error,
                0,
                null,
                batteryFlags(status),
                null,
                null
        );
    }

    /**
     * Wrapper for reporting success.
     * @param status The status.
     */
    public void reportSuccess(LockCommand status) {
        // Success result: status 0 with no error and the command's battery flags.
        onOperationResult(
                license.label,
                toEventCode(action),
                (short) 0,
                null,
                0,
                null,
                batteryFlags(status),
                null,
                null
        );
    }

    @Override
    public void abort() {
    }

    /**
     * @return The type of this lock.
     */
    @Override
    public String toString() {
        return "BT";
    }
}
