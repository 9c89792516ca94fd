package app.data.realm;

import java.util.Date;

import io.realm.RealmList;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Person;

/**
 * Accessor pairs for the stored fields of LssWorkShift, one realmGet$/realmSet$ pair per field.
 */
public interface LssWorkShiftRealmProxyInterface {
    String realmGet$id();

    void realmSet$id(String value);

    Date realmGet$start();

    void realmSet$start(Date value);

    Date realmGet$stop();

    void realmSet$stop(Date value);

    boolean realmGet$done();

    void realmSet$done(boolean value);

    boolean realmGet$timeChanged();

    void realmSet$timeChanged(boolean value);

    Person realmGet$person();

    void realmSet$person(Person value);

    String realmGet$department();

    void realmSet$department(String value);

    String realmGet$startVerification();

    void realmSet$startVerification(String value);

    String realmGet$stopVerification();

    void realmSet$stopVerification(String value);

    RealmList<LssShift> realmGet$shifts();

    void realmSet$shifts(RealmList<LssShift> value);
}
