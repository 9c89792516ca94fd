package se.dravavia.tesapp.data.actionpersistence;

import app.data.realm.ActionDataImplRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import se.dravavia.tesapp.tesrest.actionhandler.ActionData;

/**
 * A persistable action stored until the server has taken it: its class, serialized request and
 * state.
 */
public class ActionDataImpl extends RealmObject implements ActionDataImplRealmProxyInterface, ActionData {

    private String mId;
    private String mHandlerKey;
    private String mClassName;
    private String mData;
    private String mDepartmentGuid;
    private boolean mFailed;
    private long mTimestamp;

    public ActionDataImpl() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mTimestamp(System.currentTimeMillis());
    }

    public String getId() {
        return realmGet$mId();
    }

    public void setId(String value) {
        realmSet$mId(value);
    }

    public void setHandlerKey(String value) {
        realmSet$mHandlerKey(value);
    }

    public String getClassName() {
        return realmGet$mClassName();
    }

    public void setClassName(String value) {
        realmSet$mClassName(value);
    }

    public String getData() {
        return realmGet$mData();
    }

    public void setData(String value) {
        realmSet$mData(value);
    }

    public String getDepartmentGuid() {
        return realmGet$mDepartmentGuid();
    }

    public void setDepartmentGuid(String value) {
        realmSet$mDepartmentGuid(value);
    }

    public void setFailed(boolean value) {
        realmSet$mFailed(value);
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mId(String value) {
        this.mId = value;
    }

    @Override
    public String realmGet$mHandlerKey() {
        return mHandlerKey;
    }

    @Override
    public void realmSet$mHandlerKey(String value) {
        this.mHandlerKey = value;
    }

    @Override
    public String realmGet$mClassName() {
        return mClassName;
    }

    @Override
    public void realmSet$mClassName(String value) {
        this.mClassName = value;
    }

    @Override
    public String realmGet$mData() {
        return mData;
    }

    @Override
    public void realmSet$mData(String value) {
        this.mData = value;
    }

    @Override
    public String realmGet$mDepartmentGuid() {
        return mDepartmentGuid;
    }

    @Override
    public void realmSet$mDepartmentGuid(String value) {
        this.mDepartmentGuid = value;
    }

    @Override
    public boolean realmGet$mFailed() {
        return mFailed;
    }

    @Override
    public void realmSet$mFailed(boolean value) {
        this.mFailed = value;
    }

    @Override
    public long realmGet$mTimestamp() {
        return mTimestamp;
    }

    @Override
    public void realmSet$mTimestamp(long value) {
        this.mTimestamp = value;
    }
}
