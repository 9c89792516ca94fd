package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.AlarmRealmAccessors;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

/**
 * An alarm received for a person, with its status, the step the user has reached and the actions
 * taken.
 */
public class Alarm extends RealmObject implements AlarmRealmAccessors {

    private String ID;
    private String Code;
    private String Status;
    private String Type;
    private String TypeDescription;
    private Person person;
    private String SSN;
    private String Address;
    private Date TimeReceived;
    private Date TimeAcknowledged;
    private Date TimePresence;
    private String State;
    private String PersonName;
    private String ReasonId;
    private String ReasonName;
    private String Color;
    private int Priority;
    private boolean IPACS;
    private boolean VoiceAlarm;
    private String CallbackNumber;
    private RealmList<Action> actions;
    private String PresenceVerification;
    private boolean RequiresPresence;
    private boolean RequiresAction;
    private boolean RequiresReason;
    private String AcknowledgeVerification;
    private boolean Swiped;
    private String VideoURL;
    private String ResponsePerson;
    private long TimeReceivedInApp;
    private long RevokeTimeout;
    private String Dm80Uuid;
    private String AlarmText;
    private int CurrentStep;
    private String GeoCoordinates;
    private String GeoAddress;
    private String DepartmentName;
    private boolean IsAccent;

    public Alarm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$State(AlarmState.AWAITING.toString());
    }

    /**
     * An alarm from the server, linked to person (which may be null). source is the id of the alarm
     * server it came from; timeReceivedInApp is when the app got it, in epoch milliseconds. A
     * missing priority becomes 4 and a missing revoke timeout 60 seconds.
     */
    public Alarm(AlarmDto dto, Person person, String source, long timeReceivedInApp) {
        this();
        realmSet$ID(dto.alarmId);
        realmSet$Code(dto.code);
        realmSet$Type(dto.type);
        realmSet$TypeDescription(dto.typeDescription);
        realmSet$AlarmText(dto.alarmText);
        realmSet$Priority(dto.priority != null ? dto.priority : 4);
        realmSet$CurrentStep(dto.currentStep);
        realmSet$RevokeTimeout(dto.revokeTimeout != null ? dto.revokeTimeout : 60);
        realmSet$VoiceAlarm(dto.voiceAlarm);
        realmSet$IsAccent(dto.isAccent);
        realmSet$IPACS(dto.ipacs);
        realmSet$Color(dto.color);
        realmSet$Status(dto.status);
        realmSet$PersonName(dto.personName);
        realmSet$SSN(dto.ssn);
        realmSet$Address(dto.address);
        realmSet$GeoAddress(dto.geoAddress);
        realmSet$GeoCoordinates(dto.geoCoordinates);
        realmSet$CallbackNumber(dto.callbackNumber);
        realmSet$DepartmentName(dto.departmentName);
        realmSet$VideoURL(dto.videoUrl);
        realmSet$RequiresAction(dto.requiresAction);
        realmSet$RequiresPresence(dto.requiresPresence);
        realmSet$RequiresReason(dto.requiresReason);
        realmSet$TimeReceived(dto.timeReceived);
        realmSet$person(person);
        realmSet$Dm80Uuid(source);
        realmSet$TimeReceivedInApp(timeReceivedInApp);
    }

    public AlarmStatus getStatus() {
        return realmGet$Status() == null ? null : AlarmStatus.valueOf(realmGet$Status());
    }

    public void setStatus(AlarmStatus status) {
        realmSet$Status(status.toString());
    }

    public AlarmState getState() {
        return AlarmState.valueOf(realmGet$State());
    }

    public void setState(AlarmState state) {
        realmSet$State(state.toString());
    }

    /** The person's name, or the alarm code when the alarm has no person name. */
    public String getPersonNameOrCode() {
        String personName = getPersonName();
        return personName == null || personName.isEmpty() ? getCode() : personName;
    }

    public String getID() {
        return realmGet$ID();
    }

    public String getCode() {
        return realmGet$Code();
    }

    public String getType() {
        return realmGet$Type();
    }

    public String getTypeDescription() {
        return realmGet$TypeDescription();
    }

    public Person getPerson() {
        return realmGet$person();
    }

    public String getSSN() {
        return realmGet$SSN();
    }

    public Date getTimeReceived() {
        return realmGet$TimeReceived();
    }

    public long getTimeReceivedInApp() {
        return realmGet$TimeReceivedInApp();
    }

    public Date getTimeAcknowledged() {
        return realmGet$TimeAcknowledged();
    }

    public void setTimeAcknowledged(Date value) {
        realmSet$TimeAcknowledged(value);
    }

    public Date getTimePresence() {
        return realmGet$TimePresence();
    }

    public void setTimePresence(Date value) {
        realmSet$TimePresence(value);
    }

    public String getPersonName() {
        return realmGet$PersonName();
    }

    public String getReasonId() {
        return realmGet$ReasonId();
    }

    public void setReasonId(String value) {
        realmSet$ReasonId(value);
    }

    public String getReasonName() {
        return realmGet$ReasonName();
    }

    public void setReasonName(String value) {
        realmSet$ReasonName(value);
    }

    public String getColor() {
        return realmGet$Color();
    }

    public boolean isIPACS() {
        return realmGet$IPACS();
    }

    public boolean isVoiceAlarm() {
        return realmGet$VoiceAlarm();
    }

    public String getCallbackNumber() {
        return realmGet$CallbackNumber();
    }

    public RealmList<Action> getActions() {
        return realmGet$actions();
    }

    public String getPresenceVerification() {
        return realmGet$PresenceVerification();
    }

    public void setPresenceVerification(String value) {
        realmSet$PresenceVerification(value);
    }

    public boolean isRequiresPresence() {
        return realmGet$RequiresPresence();
    }

    public boolean isRequiresAction() {
        return realmGet$RequiresAction();
    }

    public boolean isRequiresReason() {
        return realmGet$RequiresReason();
    }

    public void setAcknowledgeVerification(String value) {
        realmSet$AcknowledgeVerification(value);
    }

    public boolean isSwiped() {
        return realmGet$Swiped();
    }

    public void setSwiped(boolean value) {
        realmSet$Swiped(value);
    }

    public String getResponsePerson() {
        return realmGet$ResponsePerson();
    }

    public void setResponsePerson(String value) {
        realmSet$ResponsePerson(value);
    }

    public long getRevokeTimeout() {
        return realmGet$RevokeTimeout();
    }

    public String getDm80Uuid() {
        return realmGet$Dm80Uuid();
    }

    public int getCurrentStep() {
        return realmGet$CurrentStep();
    }

    public String getGeoCoordinates() {
        return realmGet$GeoCoordinates();
    }

    public String getGeoAddress() {
        return realmGet$GeoAddress();
    }

    public boolean isAccent() {
        return realmGet$IsAccent();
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
    public String realmGet$Code() {
        return Code;
    }

    @Override
    public void realmSet$Code(String value) {
        this.Code = value;
    }

    @Override
    public String realmGet$Status() {
        return Status;
    }

    @Override
    public void realmSet$Status(String value) {
        this.Status = value;
    }

    @Override
    public String realmGet$Type() {
        return Type;
    }

    @Override
    public void realmSet$Type(String value) {
        this.Type = value;
    }

    @Override
    public String realmGet$TypeDescription() {
        return TypeDescription;
    }

    @Override
    public void realmSet$TypeDescription(String value) {
        this.TypeDescription = value;
    }

    @Override
    public Person realmGet$person() {
        return person;
    }

    @Override
    public void realmSet$person(Person value) {
        this.person = value;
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
    public String realmGet$Address() {
        return Address;
    }

    @Override
    public void realmSet$Address(String value) {
        this.Address = value;
    }

    @Override
    public Date realmGet$TimeReceived() {
        return TimeReceived;
    }

    @Override
    public void realmSet$TimeReceived(Date value) {
        this.TimeReceived = value;
    }

    @Override
    public Date realmGet$TimeAcknowledged() {
        return TimeAcknowledged;
    }

    @Override
    public void realmSet$TimeAcknowledged(Date value) {
        this.TimeAcknowledged = value;
    }

    @Override
    public Date realmGet$TimePresence() {
        return TimePresence;
    }

    @Override
    public void realmSet$TimePresence(Date value) {
        this.TimePresence = value;
    }

    @Override
    public String realmGet$State() {
        return State;
    }

    @Override
    public void realmSet$State(String value) {
        this.State = value;
    }

    @Override
    public String realmGet$PersonName() {
        return PersonName;
    }

    @Override
    public void realmSet$PersonName(String value) {
        this.PersonName = value;
    }

    @Override
    public String realmGet$ReasonId() {
        return ReasonId;
    }

    @Override
    public void realmSet$ReasonId(String value) {
        this.ReasonId = value;
    }

    @Override
    public String realmGet$ReasonName() {
        return ReasonName;
    }

    @Override
    public void realmSet$ReasonName(String value) {
        this.ReasonName = value;
    }

    @Override
    public String realmGet$Color() {
        return Color;
    }

    @Override
    public void realmSet$Color(String value) {
        this.Color = value;
    }

    @Override
    public int realmGet$Priority() {
        return Priority;
    }

    @Override
    public void realmSet$Priority(int value) {
        this.Priority = value;
    }

    @Override
    public boolean realmGet$IPACS() {
        return IPACS;
    }

    @Override
    public void realmSet$IPACS(boolean value) {
        this.IPACS = value;
    }

    @Override
    public boolean realmGet$VoiceAlarm() {
        return VoiceAlarm;
    }

    @Override
    public void realmSet$VoiceAlarm(boolean value) {
        this.VoiceAlarm = value;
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
    public RealmList<Action> realmGet$actions() {
        return actions;
    }

    @Override
    public void realmSet$actions(RealmList<Action> value) {
        this.actions = value;
    }

    @Override
    public String realmGet$PresenceVerification() {
        return PresenceVerification;
    }

    @Override
    public void realmSet$PresenceVerification(String value) {
        this.PresenceVerification = value;
    }

    @Override
    public boolean realmGet$RequiresPresence() {
        return RequiresPresence;
    }

    @Override
    public void realmSet$RequiresPresence(boolean value) {
        this.RequiresPresence = value;
    }

    @Override
    public boolean realmGet$RequiresAction() {
        return RequiresAction;
    }

    @Override
    public void realmSet$RequiresAction(boolean value) {
        this.RequiresAction = value;
    }

    @Override
    public boolean realmGet$RequiresReason() {
        return RequiresReason;
    }

    @Override
    public void realmSet$RequiresReason(boolean value) {
        this.RequiresReason = value;
    }

    @Override
    public String realmGet$AcknowledgeVerification() {
        return AcknowledgeVerification;
    }

    @Override
    public void realmSet$AcknowledgeVerification(String value) {
        this.AcknowledgeVerification = value;
    }

    @Override
    public boolean realmGet$Swiped() {
        return Swiped;
    }

    @Override
    public void realmSet$Swiped(boolean value) {
        this.Swiped = value;
    }

    @Override
    public String realmGet$VideoURL() {
        return VideoURL;
    }

    @Override
    public void realmSet$VideoURL(String value) {
        this.VideoURL = value;
    }

    @Override
    public String realmGet$ResponsePerson() {
        return ResponsePerson;
    }

    @Override
    public void realmSet$ResponsePerson(String value) {
        this.ResponsePerson = value;
    }

    @Override
    public long realmGet$TimeReceivedInApp() {
        return TimeReceivedInApp;
    }

    @Override
    public void realmSet$TimeReceivedInApp(long value) {
        this.TimeReceivedInApp = value;
    }

    @Override
    public long realmGet$RevokeTimeout() {
        return RevokeTimeout;
    }

    @Override
    public void realmSet$RevokeTimeout(long value) {
        this.RevokeTimeout = value;
    }

    @Override
    public String realmGet$Dm80Uuid() {
        return Dm80Uuid;
    }

    @Override
    public void realmSet$Dm80Uuid(String value) {
        this.Dm80Uuid = value;
    }

    @Override
    public String realmGet$AlarmText() {
        return AlarmText;
    }

    @Override
    public void realmSet$AlarmText(String value) {
        this.AlarmText = value;
    }

    @Override
    public int realmGet$CurrentStep() {
        return CurrentStep;
    }

    @Override
    public void realmSet$CurrentStep(int value) {
        this.CurrentStep = value;
    }

    @Override
    public String realmGet$GeoCoordinates() {
        return GeoCoordinates;
    }

    @Override
    public void realmSet$GeoCoordinates(String value) {
        this.GeoCoordinates = value;
    }

    @Override
    public String realmGet$GeoAddress() {
        return GeoAddress;
    }

    @Override
    public void realmSet$GeoAddress(String value) {
        this.GeoAddress = value;
    }

    @Override
    public String realmGet$DepartmentName() {
        return DepartmentName;
    }

    @Override
    public void realmSet$DepartmentName(String value) {
        this.DepartmentName = value;
    }

    @Override
    public boolean realmGet$IsAccent() {
        return IsAccent;
    }

    @Override
    public void realmSet$IsAccent(boolean value) {
        this.IsAccent = value;
    }
}
