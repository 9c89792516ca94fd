package se.dravavia.tesapp.data.models;

import app.data.realm.LockInfoRealmAccess;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.android.network.dtos.LockDto;

/**
 * A door lock: its Bluetooth address, type, battery, firmware and the persons it belongs to.
 */
public class LockInfo extends RealmObject implements LockInfoRealmAccess {

    private String DeviceAddress;
    private String SerialNumber;
    private String DeviceName;
    private int DeviceType;
    private String Description;
    private String Location;
    private String BattStatus;
    private int BattLevel;
    private int BattLowLevel;
    private TBDN TBDN;
    private int InstallationType;
    private String InstalledFirmwareVersion;
    private String RecommendedFirmwareVersion;
    private int HoldTime;
    private boolean onGoingInstallation;
    private int productId;
    private Department department;
    private RealmList<Person> persons;

    public LockInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LockDto.BatteryStatus getBattStatus() {
        return realmGet$BattStatus() == null ? LockDto.BatteryStatus.Unknown : LockDto.BatteryStatus.valueOf(realmGet$BattStatus());
    }

    public void setBattStatus(LockDto.BatteryStatus status) {
        realmSet$BattStatus(status.toString());
    }

    /** Shared entrance locks: device types 2, 7, 9 and 1002. */
    public boolean isGateLock() {
        int type = getDeviceType();
        return type == 2 || type == 7 || type == 9 || type == 1002;
    }

    /** A lock on a person's own gear: device type 1001. */
    public boolean isPersonalGearLock() {
        return getDeviceType() == 1001;
    }

    /**
     * The address to upgrade the lock through: its device address while its firmware differs from
     * the recommended one, else null.
     */
    public String upgradeLockAddress() {
        String recommended = getRecommendedFirmwareVersion();
        if (recommended == null || recommended.isEmpty() || recommended.equals(getInstalledFirmwareVersion())) {
            return null;
        }
        return getDeviceAddress();
    }

    public String getDeviceAddress() {
        return realmGet$DeviceAddress();
    }

    public void setDeviceAddress(String value) {
        realmSet$DeviceAddress(value);
    }

    public String getSerialNumber() {
        return realmGet$SerialNumber();
    }

    public void setSerialNumber(String value) {
        realmSet$SerialNumber(value);
    }

    public String getDeviceName() {
        return realmGet$DeviceName();
    }

    public void setDeviceName(String value) {
        realmSet$DeviceName(value);
    }

    public int getDeviceType() {
        return realmGet$DeviceType();
    }

    public void setDeviceType(int value) {
        realmSet$DeviceType(value);
    }

    public String getDescription() {
        return realmGet$Description();
    }

    public void setDescription(String value) {
        realmSet$Description(value);
    }

    public String getLocation() {
        return realmGet$Location();
    }

    public void setLocation(String value) {
        realmSet$Location(value);
    }

    public int getBattLevel() {
        return realmGet$BattLevel();
    }

    public void setBattLevel(int value) {
        realmSet$BattLevel(value);
    }

    public void setBattLowLevel(int value) {
        realmSet$BattLowLevel(value);
    }

    public TBDN getTBDN() {
        return realmGet$TBDN();
    }

    public void setTBDN(TBDN value) {
        realmSet$TBDN(value);
    }

    public int getInstallationType() {
        return realmGet$InstallationType();
    }

    public void setInstallationType(int value) {
        realmSet$InstallationType(value);
    }

    public String getInstalledFirmwareVersion() {
        return realmGet$InstalledFirmwareVersion();
    }

    public void setInstalledFirmwareVersion(String value) {
        realmSet$InstalledFirmwareVersion(value);
    }

    public String getRecommendedFirmwareVersion() {
        return realmGet$RecommendedFirmwareVersion();
    }

    public void setRecommendedFirmwareVersion(String value) {
        realmSet$RecommendedFirmwareVersion(value);
    }

    public boolean getOnGoingInstallation() {
        return realmGet$onGoingInstallation();
    }

    public void setOnGoingInstallation(boolean value) {
        realmSet$onGoingInstallation(value);
    }

    public void setDepartment(Department value) {
        realmSet$department(value);
    }

    public RealmList<Person> getPersons() {
        return realmGet$persons();
    }

    public void setPersons(RealmList<Person> value) {
        realmSet$persons(value);
    }

    @Override
    public String realmGet$DeviceAddress() {
        return DeviceAddress;
    }

    @Override
    public void realmSet$DeviceAddress(String value) {
        this.DeviceAddress = value;
    }

    @Override
    public String realmGet$SerialNumber() {
        return SerialNumber;
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        this.SerialNumber = value;
    }

    @Override
    public String realmGet$DeviceName() {
        return DeviceName;
    }

    @Override
    public void realmSet$DeviceName(String value) {
        this.DeviceName = value;
    }

    @Override
    public int realmGet$DeviceType() {
        return DeviceType;
    }

    @Override
    public void realmSet$DeviceType(int value) {
        this.DeviceType = value;
    }

    @Override
    public String realmGet$Description() {
        return Description;
    }

    @Override
    public void realmSet$Description(String value) {
        this.Description = value;
    }

    @Override
    public String realmGet$Location() {
        return Location;
    }

    @Override
    public void realmSet$Location(String value) {
        this.Location = value;
    }

    @Override
    public String realmGet$BattStatus() {
        return BattStatus;
    }

    @Override
    public void realmSet$BattStatus(String value) {
        this.BattStatus = value;
    }

    @Override
    public int realmGet$BattLevel() {
        return BattLevel;
    }

    @Override
    public void realmSet$BattLevel(int value) {
        this.BattLevel = value;
    }

    @Override
    public int realmGet$BattLowLevel() {
        return BattLowLevel;
    }

    @Override
    public void realmSet$BattLowLevel(int value) {
        this.BattLowLevel = value;
    }

    @Override
    public TBDN realmGet$TBDN() {
        return TBDN;
    }

    @Override
    public void realmSet$TBDN(TBDN value) {
        this.TBDN = value;
    }

    @Override
    public int realmGet$InstallationType() {
        return InstallationType;
    }

    @Override
    public void realmSet$InstallationType(int value) {
        this.InstallationType = value;
    }

    @Override
    public String realmGet$InstalledFirmwareVersion() {
        return InstalledFirmwareVersion;
    }

    @Override
    public void realmSet$InstalledFirmwareVersion(String value) {
        this.InstalledFirmwareVersion = value;
    }

    @Override
    public String realmGet$RecommendedFirmwareVersion() {
        return RecommendedFirmwareVersion;
    }

    @Override
    public void realmSet$RecommendedFirmwareVersion(String value) {
        this.RecommendedFirmwareVersion = value;
    }

    @Override
    public int realmGet$HoldTime() {
        return HoldTime;
    }

    @Override
    public void realmSet$HoldTime(int value) {
        this.HoldTime = value;
    }

    @Override
    public boolean realmGet$onGoingInstallation() {
        return onGoingInstallation;
    }

    @Override
    public void realmSet$onGoingInstallation(boolean value) {
        this.onGoingInstallation = value;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(int value) {
        this.productId = value;
    }

    @Override
    public Department realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(Department value) {
        this.department = value;
    }

    @Override
    public RealmList<Person> realmGet$persons() {
        return persons;
    }

    @Override
    public void realmSet$persons(RealmList<Person> value) {
        this.persons = value;
    }
}
