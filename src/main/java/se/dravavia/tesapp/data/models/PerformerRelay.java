package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.PerformerRelayRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A message relayed to a person's performers, with an optional attachment.
 */
public class PerformerRelay extends RealmObject implements PerformerRelayRealmProxyInterface {

    private long id;
    private String personId;
    private Date created;
    private String text;
    private String from;
    private String attachmentId;
    private String attachmentType;

    public PerformerRelay() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long value) {
        realmSet$id(value);
    }

    public void setPersonId(String value) {
        realmSet$personId(value);
    }

    public void setCreated(Date value) {
        realmSet$created(value);
    }

    public void setText(String value) {
        realmSet$text(value);
    }

    public void setFrom(String value) {
        realmSet$from(value);
    }

    public String getAttachmentId() {
        return realmGet$attachmentId();
    }

    public void setAttachmentId(String value) {
        realmSet$attachmentId(value);
    }

    public void setAttachmentType(String value) {
        realmSet$attachmentType(value);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public String realmGet$personId() {
        return personId;
    }

    @Override
    public void realmSet$personId(String value) {
        this.personId = value;
    }

    @Override
    public Date realmGet$created() {
        return created;
    }

    @Override
    public void realmSet$created(Date value) {
        this.created = value;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public String realmGet$from() {
        return from;
    }

    @Override
    public void realmSet$from(String value) {
        this.from = value;
    }

    @Override
    public String realmGet$attachmentId() {
        return attachmentId;
    }

    @Override
    public void realmSet$attachmentId(String value) {
        this.attachmentId = value;
    }

    @Override
    public String realmGet$attachmentType() {
        return attachmentType;
    }

    @Override
    public void realmSet$attachmentType(String value) {
        this.attachmentType = value;
    }
}
