package se.dravavia.tesapp.tesrest.model.actiondata.lock;

import java.util.Date;

/**
 * The outcome of a lock firmware upgrade.
 */
public class UpgradeLockSentData {
    public String deviceAddress;
    public boolean success;
    public Date time;
    public String firmwareVersion;

    public UpgradeLockSentData(String deviceAddress, boolean success, Date time, String firmwareVersion) {
        this.deviceAddress = deviceAddress;
        this.success = success;
        this.time = time;
        this.firmwareVersion = firmwareVersion;
    }
}
