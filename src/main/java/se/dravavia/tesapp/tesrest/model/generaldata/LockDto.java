package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * A door lock as the server knows it. The device type tells the kind of lock: below 5 a
 * Bluetooth (RFCOMM) lock, 5 to 13 an Ace (BLE) lock, above 13 a mini lock.
 */
public class LockDto {

    /**
     * Battery state; the names match the app's {@code LockDto.BatteryStatus}.
     */
    public enum BatteryStatus {
        OK,
        Low,
        Unknown,
        Critical
    }

    public String deviceAddress;
    public String serialNumber;
    public String deviceName;
    public int deviceType;
    public String description;
    public String location;
    public BatteryStatus battStatus;
    public int battLevel;
    public int battLowLevel;
    public TBDNDto tbdn;
    public int installationType;
    public String firmwareVersion;
    public String signature;
    public List<String> personIds;

    public boolean isBtLock() {
        return deviceType < 5;
    }

    public boolean isAceLock() {
        return deviceType >= 5;
    }

    public boolean isMiniLock() {
        return deviceType > 13;
    }
}
