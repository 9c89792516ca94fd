/*
 * Declares realmGet$ and realmSet$ accessor pairs for twelve fields: service and action
 * identifiers, a count, exception details, a name, a time value and several boolean flags.
 */
package app.data.realm;

public interface ServiceActionRealmInterface {
    String realmGet$ServiceID();

    void realmSet$ServiceID(String ServiceID);

    int realmGet$Count();

    void realmSet$Count(int Count);

    String realmGet$ExceptionID();

    void realmSet$ExceptionID(String ExceptionID);

    String realmGet$ExceptionText();

    void realmSet$ExceptionText(String ExceptionText);

    String realmGet$ActionID();

    void realmSet$ActionID(String ActionID);

    String realmGet$Name();

    void realmSet$Name(String Name);

    /**
     * The boolean and int accessors use primitives, so unlike the String ones they cannot carry
     * null.
     */
    boolean realmGet$Done();

    void realmSet$Done(boolean Done);

    boolean realmGet$Planned();

    void realmSet$Planned(boolean Planned);

    int realmGet$Time();

    void realmSet$Time(int Time);

    boolean realmGet$ManualSelection();

    void realmSet$ManualSelection(boolean ManualSelection);

    boolean realmGet$TimeSelection();

    void realmSet$TimeSelection(boolean TimeSelection);

    boolean realmGet$AutoJournal();

    void realmSet$AutoJournal(boolean AutoJournal);
}
