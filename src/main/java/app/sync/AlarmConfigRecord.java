/*
 * Realm model for one alarm sound configuration: a start and end time, personnel id, priority,
 * sound name and URI, vibrate level and volume. Every proxy-interface method reads or writes
 * exactly one field, with no checks.
 */
package app.sync;

import app.data.realm.AlarmConfigRecordRealmProxyInterface;
import io.realm.RealmObject;

public class AlarmConfigRecord extends RealmObject implements AlarmConfigRecordRealmProxyInterface {
    /**
     * startTime and endTime are written by s and j and read by n and o.
     */
    public long endTime;
    public String personnelId;
    public String priority;
    public long startTime;
    public String soundName;
    public String soundUri;
    public int vibrateLevel;
    public int volume;

    /**
     * New records get volume -1 through g and vibrate level -1 through q, instead of Java's int
     * default 0.
     */
    public AlarmConfigRecord() {
        // Runs r() first, and only when this instance is also an io.realm.internal.RealmObjectProxy.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).r();
        }
        g(-1);
        q(-1);
    }

    @Override
    public void b(String str) {
        this.soundName = str;
    }

    @Override
    public String c() {
        return this.soundName;
    }

    @Override
    public String f() {
        return this.soundUri;
    }

    @Override
    public void g(int i) {
        this.volume = i;
    }

    @Override
    public void h(String str) {
        this.priority = str;
    }

    @Override
    public void i(String str) {
        this.soundUri = str;
    }

    @Override
    public void j(long j) {
        this.endTime = j;
    }

    @Override
    public int k() {
        return this.volume;
    }

    @Override
    public int l() {
        return this.vibrateLevel;
    }

    @Override
    public long n() {
        return this.startTime;
    }

    @Override
    public long o() {
        return this.endTime;
    }

    @Override
    public void q(int i) {
        this.vibrateLevel = i;
    }

    /**
     * personnelId has a realmGet$/realmSet$ pair, while priority is read by realmGet$priority but
     * written through h.
     */
    @Override
    public String realmGet$personnelId() {
        return this.personnelId;
    }

    @Override
    public String realmGet$priority() {
        return this.priority;
    }

    @Override
    public void realmSet$personnelId(String str) {
        this.personnelId = str;
    }

    @Override
    public void s(long j) {
        this.startTime = j;
    }
}
