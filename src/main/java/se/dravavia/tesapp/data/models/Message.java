package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.MessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A message to the user from the server, read or unread.
 */
public class Message extends RealmObject implements MessageRealmProxyInterface {

    private String id;
    private boolean Read;
    private Date SentDate;
    private String From;
    private String Subject;
    private String Body;
    private String AttachmentId;
    private String AttachmentType;

    public Message() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public boolean hasAttachment() {
        String attachmentId = getAttachmentId();
        return attachmentId != null && !attachmentId.isEmpty();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String value) {
        realmSet$id(value);
    }

    public boolean isRead() {
        return realmGet$Read();
    }

    public void setRead(boolean value) {
        realmSet$Read(value);
    }

    public Date getSentDate() {
        return realmGet$SentDate();
    }

    public void setSentDate(Date value) {
        realmSet$SentDate(value);
    }

    public String getFrom() {
        return realmGet$From();
    }

    public void setFrom(String value) {
        realmSet$From(value);
    }

    public String getSubject() {
        return realmGet$Subject();
    }

    public void setSubject(String value) {
        realmSet$Subject(value);
    }

    public String getBody() {
        return realmGet$Body();
    }

    public void setBody(String value) {
        realmSet$Body(value);
    }

    public String getAttachmentId() {
        return realmGet$AttachmentId();
    }

    public void setAttachmentId(String value) {
        realmSet$AttachmentId(value);
    }

    public void setAttachmentType(String value) {
        realmSet$AttachmentType(value);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public boolean realmGet$Read() {
        return Read;
    }

    @Override
    public void realmSet$Read(boolean value) {
        this.Read = value;
    }

    @Override
    public Date realmGet$SentDate() {
        return SentDate;
    }

    @Override
    public void realmSet$SentDate(Date value) {
        this.SentDate = value;
    }

    @Override
    public String realmGet$From() {
        return From;
    }

    @Override
    public void realmSet$From(String value) {
        this.From = value;
    }

    @Override
    public String realmGet$Subject() {
        return Subject;
    }

    @Override
    public void realmSet$Subject(String value) {
        this.Subject = value;
    }

    @Override
    public String realmGet$Body() {
        return Body;
    }

    @Override
    public void realmSet$Body(String value) {
        this.Body = value;
    }

    @Override
    public String realmGet$AttachmentId() {
        return AttachmentId;
    }

    @Override
    public void realmSet$AttachmentId(String value) {
        this.AttachmentId = value;
    }

    @Override
    public String realmGet$AttachmentType() {
        return AttachmentType;
    }

    @Override
    public void realmSet$AttachmentType(String value) {
        this.AttachmentType = value;
    }
}
