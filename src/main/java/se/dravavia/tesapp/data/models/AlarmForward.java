package se.dravavia.tesapp.data.models;

import app.data.realm.AlarmForwardRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * An alarm the user forwarded to a colleague.
 */
public class AlarmForward extends RealmObject implements AlarmForwardRealmProxyInterface {

    private String AlarmId;
    private String ColleagueId;

    public AlarmForward() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AlarmForward(String alarmId, String colleagueId) {
        this();
        realmSet$AlarmId(alarmId);
        realmSet$ColleagueId(colleagueId);
    }

    public String getColleagueId() {
        return realmGet$ColleagueId();
    }

    @Override
    public String realmGet$AlarmId() {
        return AlarmId;
    }

    @Override
    public void realmSet$AlarmId(String value) {
        this.AlarmId = value;
    }

    @Override
    public String realmGet$ColleagueId() {
        return ColleagueId;
    }

    @Override
    public void realmSet$ColleagueId(String value) {
        this.ColleagueId = value;
    }
}
