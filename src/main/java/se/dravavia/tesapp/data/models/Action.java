package se.dravavia.tesapp.data.models;

import java.util.UUID;

import app.data.realm.ServiceActionRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A service performed, or to be performed, at a visit or an alarm.
 */
public class Action extends RealmObject implements ServiceActionRealmInterface {

    private String ActionID;
    private String ServiceID;
    private String Name;
    private int Count;
    private int Time;
    private boolean Done;
    private boolean Planned;
    private String ExceptionID;
    private String ExceptionText;
    private boolean ManualSelection;
    private boolean TimeSelection;
    private boolean AutoJournal;

    public Action() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ActionID(UUID.randomUUID().toString());
    }

    /** A planned action for a scheduled service. */
    public Action(ScheduledService service) {
        this();
        realmSet$ServiceID(service.getServiceID());
        realmSet$Name(service.getServiceName());
        realmSet$Count(service.getItemCount());
        realmSet$AutoJournal(service.isAutoJournal());
        realmSet$Planned(true);
    }

    /** An action for a service the user chose. */
    public Action(Service service) {
        this();
        realmSet$ServiceID(service.getId());
        realmSet$Name(service.getText());
        realmSet$Count(service.getItemCount());
        realmSet$Time(service.getDefaultTime());
        realmSet$AutoJournal(service.isAutoJournal());
        realmSet$TimeSelection(service.isFixedTime());
    }

    public void setActionID(String value) {
        realmSet$ActionID(value);
    }

    public String getServiceID() {
        return realmGet$ServiceID();
    }

    public void setServiceID(String value) {
        realmSet$ServiceID(value);
    }

    public String getName() {
        return realmGet$Name();
    }

    public void setName(String value) {
        realmSet$Name(value);
    }

    public int getCount() {
        return realmGet$Count();
    }

    public void setCount(int value) {
        realmSet$Count(value);
    }

    public int getTime() {
        return realmGet$Time();
    }

    public void setTime(int value) {
        realmSet$Time(value);
    }

    public boolean isDone() {
        return realmGet$Done();
    }

    public void setDone(boolean value) {
        realmSet$Done(value);
    }

    public boolean isPlanned() {
        return realmGet$Planned();
    }

    public void setPlanned(boolean value) {
        realmSet$Planned(value);
    }

    public String getExceptionID() {
        return realmGet$ExceptionID();
    }

    public void setExceptionID(String value) {
        realmSet$ExceptionID(value);
    }

    public String getExceptionText() {
        return realmGet$ExceptionText();
    }

    public void setExceptionText(String value) {
        realmSet$ExceptionText(value);
    }

    public boolean isManualSelection() {
        return realmGet$ManualSelection();
    }

    public void setManualSelection(boolean value) {
        realmSet$ManualSelection(value);
    }

    public boolean isTimeSelection() {
        return realmGet$TimeSelection();
    }

    public void setTimeSelection(boolean value) {
        realmSet$TimeSelection(value);
    }

    public boolean isAutoJournal() {
        return realmGet$AutoJournal();
    }

    @Override
    public String realmGet$ActionID() {
        return ActionID;
    }

    @Override
    public void realmSet$ActionID(String value) {
        this.ActionID = value;
    }

    @Override
    public String realmGet$ServiceID() {
        return ServiceID;
    }

    @Override
    public void realmSet$ServiceID(String value) {
        this.ServiceID = value;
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
    public int realmGet$Count() {
        return Count;
    }

    @Override
    public void realmSet$Count(int value) {
        this.Count = value;
    }

    @Override
    public int realmGet$Time() {
        return Time;
    }

    @Override
    public void realmSet$Time(int value) {
        this.Time = value;
    }

    @Override
    public boolean realmGet$Done() {
        return Done;
    }

    @Override
    public void realmSet$Done(boolean value) {
        this.Done = value;
    }

    @Override
    public boolean realmGet$Planned() {
        return Planned;
    }

    @Override
    public void realmSet$Planned(boolean value) {
        this.Planned = value;
    }

    @Override
    public String realmGet$ExceptionID() {
        return ExceptionID;
    }

    @Override
    public void realmSet$ExceptionID(String value) {
        this.ExceptionID = value;
    }

    @Override
    public String realmGet$ExceptionText() {
        return ExceptionText;
    }

    @Override
    public void realmSet$ExceptionText(String value) {
        this.ExceptionText = value;
    }

    @Override
    public boolean realmGet$ManualSelection() {
        return ManualSelection;
    }

    @Override
    public void realmSet$ManualSelection(boolean value) {
        this.ManualSelection = value;
    }

    @Override
    public boolean realmGet$TimeSelection() {
        return TimeSelection;
    }

    @Override
    public void realmSet$TimeSelection(boolean value) {
        this.TimeSelection = value;
    }

    @Override
    public boolean realmGet$AutoJournal() {
        return AutoJournal;
    }

    @Override
    public void realmSet$AutoJournal(boolean value) {
        this.AutoJournal = value;
    }
}
