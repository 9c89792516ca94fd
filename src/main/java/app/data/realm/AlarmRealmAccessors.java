package app.data.realm;

import java.util.Date;

import io.realm.RealmList;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Person;

/**
 * Accessor pairs for the stored fields of Alarm, one realmGet$/realmSet$ pair per field.
 */
public interface AlarmRealmAccessors {
    String realmGet$ID();

    void realmSet$ID(String value);

    String realmGet$Code();

    void realmSet$Code(String value);

    String realmGet$Status();

    void realmSet$Status(String value);

    String realmGet$Type();

    void realmSet$Type(String value);

    String realmGet$TypeDescription();

    void realmSet$TypeDescription(String value);

    Person realmGet$person();

    void realmSet$person(Person value);

    String realmGet$SSN();

    void realmSet$SSN(String value);

    String realmGet$Address();

    void realmSet$Address(String value);

    Date realmGet$TimeReceived();

    void realmSet$TimeReceived(Date value);

    Date realmGet$TimeAcknowledged();

    void realmSet$TimeAcknowledged(Date value);

    Date realmGet$TimePresence();

    void realmSet$TimePresence(Date value);

    String realmGet$State();

    void realmSet$State(String value);

    String realmGet$PersonName();

    void realmSet$PersonName(String value);

    String realmGet$ReasonId();

    void realmSet$ReasonId(String value);

    String realmGet$ReasonName();

    void realmSet$ReasonName(String value);

    String realmGet$Color();

    void realmSet$Color(String value);

    int realmGet$Priority();

    void realmSet$Priority(int value);

    boolean realmGet$IPACS();

    void realmSet$IPACS(boolean value);

    boolean realmGet$VoiceAlarm();

    void realmSet$VoiceAlarm(boolean value);

    String realmGet$CallbackNumber();

    void realmSet$CallbackNumber(String value);

    RealmList<Action> realmGet$actions();

    void realmSet$actions(RealmList<Action> value);

    String realmGet$PresenceVerification();

    void realmSet$PresenceVerification(String value);

    boolean realmGet$RequiresPresence();

    void realmSet$RequiresPresence(boolean value);

    boolean realmGet$RequiresAction();

    void realmSet$RequiresAction(boolean value);

    boolean realmGet$RequiresReason();

    void realmSet$RequiresReason(boolean value);

    String realmGet$AcknowledgeVerification();

    void realmSet$AcknowledgeVerification(String value);

    boolean realmGet$Swiped();

    void realmSet$Swiped(boolean value);

    String realmGet$VideoURL();

    void realmSet$VideoURL(String value);

    String realmGet$ResponsePerson();

    void realmSet$ResponsePerson(String value);

    long realmGet$TimeReceivedInApp();

    void realmSet$TimeReceivedInApp(long value);

    long realmGet$RevokeTimeout();

    void realmSet$RevokeTimeout(long value);

    String realmGet$Dm80Uuid();

    void realmSet$Dm80Uuid(String value);

    String realmGet$AlarmText();

    void realmSet$AlarmText(String value);

    int realmGet$CurrentStep();

    void realmSet$CurrentStep(int value);

    String realmGet$GeoCoordinates();

    void realmSet$GeoCoordinates(String value);

    String realmGet$GeoAddress();

    void realmSet$GeoAddress(String value);

    String realmGet$DepartmentName();

    void realmSet$DepartmentName(String value);

    boolean realmGet$IsAccent();

    void realmSet$IsAccent(boolean value);
}
