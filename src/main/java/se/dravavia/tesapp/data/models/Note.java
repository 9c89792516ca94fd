package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.MessageRealmInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A note written about a person.
 */
public class Note extends RealmObject implements MessageRealmInterface {

    private String PrimaryKey;
    private String Text;
    private Date Time;
    private String Personnel;
    private String personId;

    public Note() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setPrimaryKey(String value) {
        realmSet$PrimaryKey(value);
    }

    public String getText() {
        return realmGet$Text();
    }

    public void setText(String value) {
        realmSet$Text(value);
    }

    public Date getTime() {
        return realmGet$Time();
    }

    public void setTime(Date value) {
        realmSet$Time(value);
    }

    public String getPersonnel() {
        return realmGet$Personnel();
    }

    public void setPersonnel(String value) {
        realmSet$Personnel(value);
    }

    public void setPersonId(String value) {
        realmSet$personId(value);
    }

    @Override
    public String realmGet$PrimaryKey() {
        return PrimaryKey;
    }

    @Override
    public void realmSet$PrimaryKey(String value) {
        this.PrimaryKey = value;
    }

    @Override
    public String realmGet$Text() {
        return Text;
    }

    @Override
    public void realmSet$Text(String value) {
        this.Text = value;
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
    public String realmGet$Personnel() {
        return Personnel;
    }

    @Override
    public void realmSet$Personnel(String value) {
        this.Personnel = value;
    }

    @Override
    public String realmGet$personId() {
        return personId;
    }

    @Override
    public void realmSet$personId(String value) {
        this.personId = value;
    }
}
