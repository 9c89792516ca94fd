package se.dravavia.tesapp.tesrest.model.actiondata.lock;

/**
 * A lock installed for a person.
 */
public class RegisterLockSentData {
    public int battLevel;
    public String handle;
    public String description;
    public String deviceAddress;
    public int installationType;
    public String personId;
    public String departmentId;
    public String serialNumber;

    public RegisterLockSentData(int battLevel, String handle, String description, String deviceAddress, int installationType, String personId, String departmentId, String serialNumber) {
        this.battLevel = battLevel;
        this.handle = handle;
        this.description = description;
        this.deviceAddress = deviceAddress;
        this.installationType = installationType;
        this.personId = personId;
        this.departmentId = departmentId;
        this.serialNumber = serialNumber;
    }
}
