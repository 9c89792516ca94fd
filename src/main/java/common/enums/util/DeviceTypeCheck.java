package common.enums.util;

/**
 * Helpers for enum values kept as plain ints (the build stored each enum value as its ordinal plus
 * one, with 0 for null): ordinal, comparison and name.
 */
public final class DeviceTypeCheck {

    private DeviceTypeCheck() {
    }

    /**
     * The stored values of an Ace lock's action results, indexed by the result's code on the wire.
     */
    public static Integer[] lockResultValues() {
        return storedValues(13);
    }

    /**
     * The stored values of an Ace lock's battery states (OK, low, critical, dead), by wire code.
     */
    public static Integer[] batteryStateValues() {
        return storedValues(4);
    }

    private static Integer[] storedValues(int count) {
        Integer[] values = new Integer[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The ordinal of a stored value, -1 for null.
     */
    public static int ordinal(int value) {
        return value - 1;
    }

    /**
     * Same as {@link #ordinal(int)}.
     */
    public static int indexOf(int value) {
        return ordinal(value);
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }

    /**
     * The value's name: stored values keep no constant name, so this is the ordinal, or "null".
     */
    public static String nameOf(int value) {
        return value == 0 ? "null" : Integer.toString(ordinal(value));
    }

    /**
     * The stored value of a travel mode name: 1 car, 2 bike, 3 walk, 4 for any other or none.
     */
    public static int travelModeId(String name) {
        if ("Car".equalsIgnoreCase(name)) {
            return 1;
        }
        if ("Bike".equalsIgnoreCase(name)) {
            return 2;
        }
        return "Walk".equalsIgnoreCase(name) ? 3 : 4;
    }
}
