package se.dravavia.tesapp.tesrest.model.actiondata.lock;

import java.util.Date;

/**
 * A lock event (lock, unlock, battery) reported by a door lock.
 */
public class LockEventSentData {
    public Short batteryStatus;
    public int sequence;
    public Integer secondaryValue;
    public String deviceAddress;
    public short eventCode;
    public Date time;
    public String userId;
    public short eventReason;
    public Short pinCode;
    public Integer tertiaryValue;

    public LockEventSentData(Short batteryStatus, int sequence, Integer secondaryValue, String deviceAddress, short eventCode, Date time, String userId, short eventReason, Short pinCode, Integer tertiaryValue) {
        this.batteryStatus = batteryStatus;
        this.sequence = sequence;
        this.secondaryValue = secondaryValue;
        this.deviceAddress = deviceAddress;
        this.eventCode = eventCode;
        this.time = time;
        this.userId = userId;
        this.eventReason = eventReason;
        this.pinCode = pinCode;
        this.tertiaryValue = tertiaryValue;
    }
}
