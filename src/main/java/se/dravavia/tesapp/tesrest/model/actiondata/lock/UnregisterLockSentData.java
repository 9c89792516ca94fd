package se.dravavia.tesapp.tesrest.model.actiondata.lock;

/**
 * A lock removed from a person.
 */
public class UnregisterLockSentData {
    public String deviceAddress;
    public String personId;

    public UnregisterLockSentData(String deviceAddress, String personId) {
        this.deviceAddress = deviceAddress;
        this.personId = personId;
    }
}
