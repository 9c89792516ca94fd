package se.dravavia.tesapp.data.models;

import app.data.realm.ServiceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A service that can be performed at a visit.
 */
public class Service extends RealmObject implements ServiceRealmProxyInterface {

    private String id;
    private String text;
    private String type;
    private String subType;
    private boolean autoJournal;
    private boolean fixedTime;
    private int itemCount;
    private int defaultTime;

    public Service() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String value) {
        realmSet$id(value);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String value) {
        realmSet$text(value);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String value) {
        realmSet$type(value);
    }

    public String getSubType() {
        return realmGet$subType();
    }

    public void setSubType(String value) {
        realmSet$subType(value);
    }

    public boolean isAutoJournal() {
        return realmGet$autoJournal();
    }

    public void setAutoJournal(boolean value) {
        realmSet$autoJournal(value);
    }

    public boolean isFixedTime() {
        return realmGet$fixedTime();
    }

    public void setFixedTime(boolean value) {
        realmSet$fixedTime(value);
    }

    public int getItemCount() {
        return realmGet$itemCount();
    }

    public void setItemCount(int value) {
        realmSet$itemCount(value);
    }

    public int getDefaultTime() {
        return realmGet$defaultTime();
    }

    public void setDefaultTime(int value) {
        realmSet$defaultTime(value);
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
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        this.text = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public String realmGet$subType() {
        return subType;
    }

    @Override
    public void realmSet$subType(String value) {
        this.subType = value;
    }

    @Override
    public boolean realmGet$autoJournal() {
        return autoJournal;
    }

    @Override
    public void realmSet$autoJournal(boolean value) {
        this.autoJournal = value;
    }

    @Override
    public boolean realmGet$fixedTime() {
        return fixedTime;
    }

    @Override
    public void realmSet$fixedTime(boolean value) {
        this.fixedTime = value;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public void realmSet$itemCount(int value) {
        this.itemCount = value;
    }

    @Override
    public int realmGet$defaultTime() {
        return defaultTime;
    }

    @Override
    public void realmSet$defaultTime(int value) {
        this.defaultTime = value;
    }
}
