/*
 * Realm model for one stored registration message: an id, the encoded message data, a save
 * timestamp in milliseconds and a flag. MmpSendTask fills it when sending is impossible and
 * RetryFailedMmpTask reads it back. The interface methods a, d, e and p set and return the flag
 * and the timestamp directly on the fields.
 */
package app.mmp;

import app.data.realm.FailedMmpRequestRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class FailedMmpRequest extends RealmObject implements FailedMmpRequestRealmProxyInterface {

    public String mId;
    public String mData;
    public long timestamp;
    public boolean sent;

    @Override
    public void a(boolean sent) {
        this.sent = sent;
    }

    @Override
    public void d(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean e() {
        return sent;
    }

    @Override
    public long p() {
        return timestamp;
    }

    public FailedMmpRequest(){
        // Only a generated Realm proxy subclass runs the r() hook; a plain instance skips it.
        if(this instanceof RealmObjectProxy){
            ((RealmObjectProxy) this).r();
        }
    }

    @Override
    public String realmGet$mData() {
        return mData;
    }

    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public void realmSet$mData(String mData) {
        this.mData = mData;
    }

    @Override
    public void realmSet$mId(String mId) {
        this.mId = mId;
    }
}
