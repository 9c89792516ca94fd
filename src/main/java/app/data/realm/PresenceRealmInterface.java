/*
 * Declares paired getter and setter accessors for a presence record: a guid, presence text, an int
 * state, a person id, alarm code, tag id, start and stop verification strings, a reason, and three
 * Date fields.
 */
package app.data.realm;

import java.util.Date;

/**
 * Realm accessors for the presence fields.
 */
public interface PresenceRealmInterface {
    String realmGet$mGuid();

    void realmSet$mGuid(String mGuid);

    String realmGet$Presence();

    void realmSet$Presence(String Presence);

    int realmGet$PresenceState();

    void realmSet$PresenceState(int PresenceState);

    Date realmGet$PresenceTime();

    void realmSet$PresenceTime(Date value);


    String realmGet$PersonId();

    /**
     * The setter's parameter is named mPersonGuid but it pairs with the PersonId getter.
     */
    void realmSet$PersonId(String mPersonGuid);

    String realmGet$AlarmCode();

    void realmSet$AlarmCode(String AlarmCode);


    String realmGet$TagId();

    void realmSet$TagId(String TagId);


    String realmGet$StartVerification();

    void realmSet$StartVerification(String StartVerification);


    String realmGet$StopVerfication();

    void realmSet$StopVerfication(String StopVerfication);


    String realmGet$Reason();

    void realmSet$Reason(String Reason);


    Date realmGet$StartPresenceTime();

    void realmSet$StartPresenceTime(Date StartPresenceTime);

    Date realmGet$StopPresenceTime();

    void realmSet$StopPresenceTime(Date StopPresenceTime);
}
