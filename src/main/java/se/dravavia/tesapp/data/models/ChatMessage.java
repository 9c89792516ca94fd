package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.RealmModelInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * One chat message between two members of staff, numbered within their conversation.
 */
public class ChatMessage extends RealmObject implements RealmModelInterface {

    private int Id;
    private int SequenceNumber;
    private String FromPersonnelId;
    private String ToPersonnelId;
    private Date Time;
    private String MessageBody;
    private boolean Seen;

    public ChatMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setId(int value) {
        realmSet$Id(value);
    }

    public void setSequenceNumber(int value) {
        realmSet$SequenceNumber(value);
    }

    public String getFromPersonnelId() {
        return realmGet$FromPersonnelId();
    }

    public void setFromPersonnelId(String value) {
        realmSet$FromPersonnelId(value);
    }

    public void setToPersonnelId(String value) {
        realmSet$ToPersonnelId(value);
    }

    public Date getTime() {
        return realmGet$Time();
    }

    public void setTime(Date value) {
        realmSet$Time(value);
    }

    public String getMessageBody() {
        return realmGet$MessageBody();
    }

    public void setMessageBody(String value) {
        realmSet$MessageBody(value);
    }

    public boolean isSeen() {
        return realmGet$Seen();
    }

    public void setSeen(boolean value) {
        realmSet$Seen(value);
    }

    @Override
    public int realmGet$Id() {
        return Id;
    }

    @Override
    public void realmSet$Id(int value) {
        this.Id = value;
    }

    @Override
    public int realmGet$SequenceNumber() {
        return SequenceNumber;
    }

    @Override
    public void realmSet$SequenceNumber(int value) {
        this.SequenceNumber = value;
    }

    @Override
    public String realmGet$FromPersonnelId() {
        return FromPersonnelId;
    }

    @Override
    public void realmSet$FromPersonnelId(String value) {
        this.FromPersonnelId = value;
    }

    @Override
    public String realmGet$ToPersonnelId() {
        return ToPersonnelId;
    }

    @Override
    public void realmSet$ToPersonnelId(String value) {
        this.ToPersonnelId = value;
    }

    @Override
    public Date realmGet$Time() {
        return Time;
    }

    @Override
    public void realmSet$Time(Date value) {
        this.Time = value;
    }

    @Override
    public String realmGet$MessageBody() {
        return MessageBody;
    }

    @Override
    public void realmSet$MessageBody(String value) {
        this.MessageBody = value;
    }

    @Override
    public boolean realmGet$Seen() {
        return Seen;
    }

    @Override
    public void realmSet$Seen(boolean value) {
        this.Seen = value;
    }
}
