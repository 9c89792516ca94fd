/*
 * Runs on the data manager thread, posted by LockOperation.onOperationResult with the colon-free
 * address. It updates the lock's stored battery status when a value was reported, saves the event
 * to lock history, and queues a LockEventAction for the sender's department.
 */
package app.lock.ble.operation;

import java.util.Date;

import app.lock.ble.LockError;
import app.sync.AlarmAndPresenceActions;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.tesrest.actionhandler.actions.LockEventAction;
import se.dravavia.tesapp.tesrest.model.actiondata.lock.LockEventSentData;

public final class LockEventSaver implements Runnable {
    public final LockOperation operation;
    public final String deviceAddress;
    public final short eventCode;
    public final short eventReason;
    public final LockError error;
    public final Short batteryStatus;
    public final Short pinCode;
    public final int sequence;
    /**
     * From onOperationResult these two carry its userId and eventMasterId arguments, in that
     * order.
     */
    public final Integer secondaryValue;
    public final Integer tertiaryValue;

    public LockEventSaver(LockOperation operation, String deviceAddress, Short batteryStatus, short eventCode, short eventReason, LockError error, Short pinCode, int sequence, Integer secondaryValue, Integer tertiaryValue) {
        this.operation = operation;
        this.deviceAddress = deviceAddress;
        this.batteryStatus = batteryStatus;
        this.eventCode = eventCode;
        this.eventReason = eventReason;
        this.error = error;
        this.pinCode = pinCode;
        this.sequence = sequence;
        this.secondaryValue = secondaryValue;
        this.tertiaryValue = tertiaryValue;
    }

    @Override
    public final void run() {
        // A null battery value skips the lock lookup and leaves the stored battery status
        // unchanged.
        if (batteryStatus != null) {
            LockInfo lock = operation.dataManager.getLock(deviceAddress);
            short level = batteryStatus;
            // Mapping: 0 is OK, 1 is Low, 2 or 3 is Critical; any other value changes nothing, but
            // the event is still saved and sent.
            if (level != 0) {
                if (level != 1) {
                    if (level == 2 || level == 3) {
                        operation.dataManager.setBattStatus(lock, LockDto.BatteryStatus.Critical);
                    }
                } else {
                    operation.dataManager.setBattStatus(lock, LockDto.BatteryStatus.Low);
                }
            } else {
                operation.dataManager.setBattStatus(lock, LockDto.BatteryStatus.OK);
            }
        }
        // History is saved whether or not a battery value came with the event.
        operation.dataManager.saveLockHistory(deviceAddress, operation.user, eventCode, eventReason, error, pinCode);
        AlarmAndPresenceActions actionSender = operation.actionSender;
        Person user = operation.user;
        // The action carries both the event's user value and the ID of the logged-in person, which
        // is null when no user is set.
        String userId = user == null ? null : user.getID();
        LockEventAction action = new LockEventAction();
        action.setLockEventSentData(new LockEventSentData(batteryStatus, sequence, secondaryValue, deviceAddress, eventCode, new Date(), userId, eventReason, pinCode, tertiaryValue));
        actionSender.actionHandler.addAction(action, actionSender.session.getDepartmentId());
    }
}
