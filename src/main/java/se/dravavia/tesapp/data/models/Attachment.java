package se.dravavia.tesapp.data.models;

import java.util.Date;

import app.data.realm.AttachmentInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A downloaded attachment: its content type, length, checksum and Base64 data.
 */
public class Attachment extends RealmObject implements AttachmentInterface {

    private String AttachmentID;
    private String ContentType;
    private int Length;
    private String MD5;
    private String Data;
    private Date DownloadedDate;

    public Attachment() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setAttachmentID(String value) {
        realmSet$AttachmentID(value);
    }

    public String getContentType() {
        return realmGet$ContentType();
    }

    public void setContentType(String value) {
        realmSet$ContentType(value);
    }

    public void setLength(int value) {
        realmSet$Length(value);
    }

    public void setMD5(String value) {
        realmSet$MD5(value);
    }

    public String getData() {
        return realmGet$Data();
    }

    public void setData(String value) {
        realmSet$Data(value);
    }

    public void setDownloadedDate(Date value) {
        realmSet$DownloadedDate(value);
    }

    @Override
    public String realmGet$AttachmentID() {
        return AttachmentID;
    }

    @Override
    public void realmSet$AttachmentID(String value) {
        this.AttachmentID = value;
    }

    @Override
    public String realmGet$ContentType() {
        return ContentType;
    }

    @Override
    public void realmSet$ContentType(String value) {
        this.ContentType = value;
    }

    @Override
    public int realmGet$Length() {
        return Length;
    }

    @Override
    public void realmSet$Length(int value) {
        this.Length = value;
    }

    @Override
    public String realmGet$MD5() {
        return MD5;
    }

    @Override
    public void realmSet$MD5(String value) {
        this.MD5 = value;
    }

    @Override
    public String realmGet$Data() {
        return Data;
    }

    @Override
    public void realmSet$Data(String value) {
        this.Data = value;
    }

    @Override
    public Date realmGet$DownloadedDate() {
        return DownloadedDate;
    }

    @Override
    public void realmSet$DownloadedDate(Date value) {
        this.DownloadedDate = value;
    }
}
