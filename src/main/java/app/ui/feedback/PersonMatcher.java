package app.ui.feedback;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;

/**
 * Matches a scanned RFID tag against a person's two tags, by the rule DataManager uses to find a
 * person by tag: case-insensitive, the tag as given or with the care app suffix.
 */
public final class PersonMatcher {
    /**
     * The digits of a tag id written as hex.
     */
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    private PersonMatcher() {
    }

    /**
     * False for a null person or tag.
     */
    public static boolean matches(Person person, String rfid) {
        if (person == null || rfid == null) {
            return false;
        }
        return isTag(person.getRFID(), rfid) || isTag(person.getRFIDSecond(), rfid);
    }

    /**
     * Whether the tag is already registered on the person.
     */
    public static boolean hasRfidTag(Person person, String rfid) {
        return matches(person, rfid);
    }

    private static boolean isTag(String personTag, String rfid) {
        return rfid.equalsIgnoreCase(personTag)
                || (rfid + DataManager.CARE_APP_RFID_SUFFIX).equalsIgnoreCase(personTag);
    }
}
