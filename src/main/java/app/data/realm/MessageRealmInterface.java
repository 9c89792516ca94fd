/*
 * Declares a getter and setter pair for five message fields, PrimaryKey, Text, Time, Personnel and
 * personId, with Time held as a Date.
 */
package app.data.realm;

import java.util.Date;

public interface MessageRealmInterface {

    String realmGet$PrimaryKey();
    String realmGet$Text();
    Date realmGet$Time();
    String realmGet$Personnel();
    String realmGet$personId();

    void realmSet$PrimaryKey(String primaryKey);
    void realmSet$Text(String text);
    void realmSet$Time(Date time);
    void realmSet$Personnel(String personnel);
    void realmSet$personId(String personId);
}
