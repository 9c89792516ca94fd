package se.dravavia.tesapp.data.models;

import app.data.realm.PersonRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * A person the staff care for: contact details, door code, RFID tags, granted services and planned
 * shifts.
 */
public class Person extends RealmObject implements PersonRealmProxyInterface {

    private String ID;
    private String SSN;
    private String AlarmCode;
    private String Name;
    private String FirstName;
    private String LastName;
    private String PhoneNo;
    private String MobilePhone;
    private String CallbackNumber;
    private String HealthInformation;
    private String Address;
    private String ZipCode;
    private String City;
    private String DoorCode;
    private String KeyInfo;
    private String RouteDescription;
    private String RFID;
    private boolean HasNotes;
    private boolean HasRelay;
    private boolean Inactive;
    private boolean ShowOnlyGrantedServices;
    private boolean HasCamera;
    private RealmList<Department> departments;
    private RealmList<Relative> Relatives;
    private RealmList<ServiceId> GrantedServices;
    private RealmList<LssPlannedShift> LssSchedule;
    private String RFIDSecond;
    private final RealmResults<LockInfo> Locks = null;
    private final RealmResults<Visit> visits = null;
    private final RealmResults<ScheduleVisit> scheduleVisits = null;
    private final RealmResults<Alarm> alarms = null;
    private final RealmResults<LssWorkShift> lssWorkShifts = null;
    private final RealmResults<LockHistory> lockHistories = null;

    public Person() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getID() {
        return realmGet$ID();
    }

    public void setID(String value) {
        realmSet$ID(value);
    }

    public String getSSN() {
        return realmGet$SSN();
    }

    public void setSSN(String value) {
        realmSet$SSN(value);
    }

    public String getAlarmCode() {
        return realmGet$AlarmCode();
    }

    public void setAlarmCode(String value) {
        realmSet$AlarmCode(value);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String value) {
        realmSet$Name(value);
    }

    public String getFirstName() {
        return realmGet$FirstName();
    }

    public void setFirstName(String value) {
        realmSet$FirstName(value);
    }

    public String getLastName() {
        return realmGet$LastName();
    }

    public void setLastName(String value) {
        realmSet$LastName(value);
    }

    public String getPhoneNo() {
        return realmGet$PhoneNo();
    }

    public void setPhoneNo(String value) {
        realmSet$PhoneNo(value);
    }

    public String getMobilePhone() {
        return realmGet$MobilePhone();
    }

    public void setMobilePhone(String value) {
        realmSet$MobilePhone(value);
    }

    public void setCallbackNumber(String value) {
        realmSet$CallbackNumber(value);
    }

    public String getHealthInformation() {
        return realmGet$HealthInformation();
    }

    public void setHealthInformation(String value) {
        realmSet$HealthInformation(value);
    }

    public String getAddress() {
        return realmGet$Address();
    }

    public void setAddress(String value) {
        realmSet$Address(value);
    }

    public String getZipCode() {
        return realmGet$ZipCode();
    }

    public void setZipCode(String value) {
        realmSet$ZipCode(value);
    }

    public String getCity() {
        return realmGet$City();
    }

    public void setCity(String value) {
        realmSet$City(value);
    }

    public String getDoorCode() {
        return realmGet$DoorCode();
    }

    public void setDoorCode(String value) {
        realmSet$DoorCode(value);
    }

    public String getKeyInfo() {
        return realmGet$KeyInfo();
    }

    public void setKeyInfo(String value) {
        realmSet$KeyInfo(value);
    }

    public String getRouteDescription() {
        return realmGet$RouteDescription();
    }

    public void setRouteDescription(String value) {
        realmSet$RouteDescription(value);
    }

    public String getRFID() {
        return realmGet$RFID();
    }

    public void setRFID(String value) {
        realmSet$RFID(value);
    }

    public void setHasNotes(boolean value) {
        realmSet$HasNotes(value);
    }

    public void setHasRelay(boolean value) {
        realmSet$HasRelay(value);
    }

    public boolean isInactive() {
        return realmGet$Inactive();
    }

    public void setInactive(boolean value) {
        realmSet$Inactive(value);
    }

    public boolean isShowOnlyGrantedServices() {
        return realmGet$ShowOnlyGrantedServices();
    }

    public void setShowOnlyGrantedServices(boolean value) {
        realmSet$ShowOnlyGrantedServices(value);
    }

    public boolean isHasCamera() {
        return realmGet$HasCamera();
    }

    public void setHasCamera(boolean value) {
        realmSet$HasCamera(value);
    }

    public RealmList<Department> getDepartments() {
        return realmGet$departments();
    }

    public RealmList<Relative> getRelatives() {
        return realmGet$Relatives();
    }

    public void setRelatives(RealmList<Relative> value) {
        realmSet$Relatives(value);
    }

    public RealmList<ServiceId> getGrantedServices() {
        return realmGet$GrantedServices();
    }

    public void setGrantedServices(RealmList<ServiceId> value) {
        realmSet$GrantedServices(value);
    }

    public RealmList<LssPlannedShift> getLssSchedule() {
        return realmGet$LssSchedule();
    }

    public void setLssSchedule(RealmList<LssPlannedShift> value) {
        realmSet$LssSchedule(value);
    }

    public String getRFIDSecond() {
        return realmGet$RFIDSecond();
    }

    public void setRFIDSecond(String value) {
        realmSet$RFIDSecond(value);
    }

    public RealmResults<LockInfo> getLocks() {
        return realmGet$Locks();
    }

    @Override
    public String realmGet$ID() {
        return ID;
    }

    @Override
    public void realmSet$ID(String value) {
        this.ID = value;
    }

    @Override
    public String realmGet$SSN() {
        return SSN;
    }

    @Override
    public void realmSet$SSN(String value) {
        this.SSN = value;
    }

    @Override
    public String realmGet$AlarmCode() {
        return AlarmCode;
    }

    @Override
    public void realmSet$AlarmCode(String value) {
        this.AlarmCode = value;
    }

    @Override
    public String realmGet$Name() {
        return Name;
    }

    @Override
    public void realmSet$Name(String value) {
        this.Name = value;
    }

    @Override
    public String realmGet$FirstName() {
        return FirstName;
    }

    @Override
    public void realmSet$FirstName(String value) {
        this.FirstName = value;
    }

    @Override
    public String realmGet$LastName() {
        return LastName;
    }

    @Override
    public void realmSet$LastName(String value) {
        this.LastName = value;
    }

    @Override
    public String realmGet$PhoneNo() {
        return PhoneNo;
    }

    @Override
    public void realmSet$PhoneNo(String value) {
        this.PhoneNo = value;
    }

    @Override
    public String realmGet$MobilePhone() {
        return MobilePhone;
    }

    @Override
    public void realmSet$MobilePhone(String value) {
        this.MobilePhone = value;
    }

    @Override
    public String realmGet$CallbackNumber() {
        return CallbackNumber;
    }

    @Override
    public void realmSet$CallbackNumber(String value) {
        this.CallbackNumber = value;
    }

    @Override
    public String realmGet$HealthInformation() {
        return HealthInformation;
    }

    @Override
    public void realmSet$HealthInformation(String value) {
        this.HealthInformation = value;
    }

    @Override
    public String realmGet$Address() {
        return Address;
    }

    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public String realmGet$ZipCode() {
        return ZipCode;
    }

    @Override
    public void realmSet$ZipCode(String value) {
        this.ZipCode = value;
    }

    @Override
    public String realmGet$City() {
        return City;
    }

    @Override
    public void realmSet$City(String value) {
        this.City = value;
    }

    @Override
    public String realmGet$DoorCode() {
        return DoorCode;
    }

    @Override
    public void realmSet$DoorCode(String value) {
        this.DoorCode = value;
    }

    @Override
    public String realmGet$KeyInfo() {
        return KeyInfo;
    }

    @Override
    public void realmSet$KeyInfo(String value) {
        this.KeyInfo = value;
    }

    @Override
    public String realmGet$RouteDescription() {
        return RouteDescription;
    }

    @Override
    public void realmSet$RouteDescription(String value) {
        this.RouteDescription = value;
    }

    @Override
    public String realmGet$RFID() {
        return RFID;
    }

    @Override
    public void realmSet$RFID(String value) {
        this.RFID = value;
    }

    @Override
    public boolean realmGet$HasNotes() {
        return HasNotes;
    }

    @Override
    public void realmSet$HasNotes(boolean value) {
        this.HasNotes = value;
    }

    @Override
    public boolean realmGet$HasRelay() {
        return HasRelay;
    }

    @Override
    public void realmSet$HasRelay(boolean value) {
        this.HasRelay = value;
    }

    @Override
    public boolean realmGet$Inactive() {
        return Inactive;
    }

    @Override
    public void realmSet$Inactive(boolean value) {
        this.Inactive = value;
    }

    @Override
    public boolean realmGet$ShowOnlyGrantedServices() {
        return ShowOnlyGrantedServices;
    }

    @Override
    public void realmSet$ShowOnlyGrantedServices(boolean value) {
        this.ShowOnlyGrantedServices = value;
    }

    @Override
    public boolean realmGet$HasCamera() {
        return HasCamera;
    }

    @Override
    public void realmSet$HasCamera(boolean value) {
        this.HasCamera = value;
    }

    @Override
    public RealmList<Department> realmGet$departments() {
        return departments;
    }

    @Override
    public void realmSet$departments(RealmList<Department> value) {
        this.departments = value;
    }

    @Override
    public RealmList<Relative> realmGet$Relatives() {
        return Relatives;
    }

    @Override
    public void realmSet$Relatives(RealmList<Relative> value) {
        this.Relatives = value;
    }

    @Override
    public RealmList<ServiceId> realmGet$GrantedServices() {
        return GrantedServices;
    }

    @Override
    public void realmSet$GrantedServices(RealmList<ServiceId> value) {
        this.GrantedServices = value;
    }

    @Override
    public RealmList<LssPlannedShift> realmGet$LssSchedule() {
        return LssSchedule;
    }

    @Override
    public void realmSet$LssSchedule(RealmList<LssPlannedShift> value) {
        this.LssSchedule = value;
    }

    @Override
    public String realmGet$RFIDSecond() {
        return RFIDSecond;
    }

    @Override
    public void realmSet$RFIDSecond(String value) {
        this.RFIDSecond = value;
    }

    @Override
    public RealmResults<LockInfo> realmGet$Locks() {
        return Locks;
    }

    @Override
    public RealmResults<Visit> realmGet$visits() {
        return visits;
    }

    @Override
    public RealmResults<ScheduleVisit> realmGet$scheduleVisits() {
        return scheduleVisits;
    }

    @Override
    public RealmResults<Alarm> realmGet$alarms() {
        return alarms;
    }

    @Override
    public RealmResults<LssWorkShift> realmGet$lssWorkShifts() {
        return lssWorkShifts;
    }

    @Override
    public RealmResults<LockHistory> realmGet$lockHistories() {
        return lockHistories;
    }
}
