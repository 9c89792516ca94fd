package app.data.realm;

import io.realm.RealmList;
import io.realm.RealmResults;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.LockHistory;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.Relative;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.ServiceId;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.realm.LssWorkShift;

/**
 * Accessor pairs for the stored fields of Person, one realmGet$/realmSet$ pair per field.
 */
public interface PersonRealmProxyInterface {
    String realmGet$ID();

    void realmSet$ID(String value);

    String realmGet$SSN();

    void realmSet$SSN(String value);

    String realmGet$AlarmCode();

    void realmSet$AlarmCode(String value);

    String realmGet$Name();

    void realmSet$Name(String value);

    String realmGet$FirstName();

    void realmSet$FirstName(String value);

    String realmGet$LastName();

    void realmSet$LastName(String value);

    String realmGet$PhoneNo();

    void realmSet$PhoneNo(String value);

    String realmGet$MobilePhone();

    void realmSet$MobilePhone(String value);

    String realmGet$CallbackNumber();

    void realmSet$CallbackNumber(String value);

    String realmGet$HealthInformation();

    void realmSet$HealthInformation(String value);

    String realmGet$Address();

    void realmSet$Address(String value);

    String realmGet$ZipCode();

    void realmSet$ZipCode(String value);

    String realmGet$City();

    void realmSet$City(String value);

    String realmGet$DoorCode();

    void realmSet$DoorCode(String value);

    String realmGet$KeyInfo();

    void realmSet$KeyInfo(String value);

    String realmGet$RouteDescription();

    void realmSet$RouteDescription(String value);

    String realmGet$RFID();

    void realmSet$RFID(String value);

    boolean realmGet$HasNotes();

    void realmSet$HasNotes(boolean value);

    boolean realmGet$HasRelay();

    void realmSet$HasRelay(boolean value);

    boolean realmGet$Inactive();

    void realmSet$Inactive(boolean value);

    boolean realmGet$ShowOnlyGrantedServices();

    void realmSet$ShowOnlyGrantedServices(boolean value);

    boolean realmGet$HasCamera();

    void realmSet$HasCamera(boolean value);

    RealmList<Department> realmGet$departments();

    void realmSet$departments(RealmList<Department> value);

    RealmList<Relative> realmGet$Relatives();

    void realmSet$Relatives(RealmList<Relative> value);

    RealmList<ServiceId> realmGet$GrantedServices();

    void realmSet$GrantedServices(RealmList<ServiceId> value);

    RealmList<LssPlannedShift> realmGet$LssSchedule();

    void realmSet$LssSchedule(RealmList<LssPlannedShift> value);

    String realmGet$RFIDSecond();

    void realmSet$RFIDSecond(String value);

    RealmResults<LockInfo> realmGet$Locks();

    RealmResults<Visit> realmGet$visits();

    RealmResults<ScheduleVisit> realmGet$scheduleVisits();

    RealmResults<Alarm> realmGet$alarms();

    RealmResults<LssWorkShift> realmGet$lssWorkShifts();

    RealmResults<LockHistory> realmGet$lockHistories();
}
