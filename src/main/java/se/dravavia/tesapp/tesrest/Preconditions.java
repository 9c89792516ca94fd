/*
 * Static argument and state checks that throw NullPointerException, IllegalArgumentException or
 * IllegalStateException, with the description at the start of the message. Every throw goes
 * through throwEx, which drops the topmost stack frame so the trace begins at the code that called
 * the check. The boolean checks return a value only when they pass.
 */
package se.dravavia.tesapp.tesrest;

import java.util.List;

public class Preconditions {
    public static <T> T checkNotNull(T object, String description) {
        if (object == null) {
            throwEx(new NullPointerException(description + " must not be null"));
        }
        return object;
    }

    public static void atLeastOneNotNull(Object one, Object two, String description) {
        if (one == null && two == null) {
            throwEx(new IllegalStateException(description + " can't be null"));
        }
    }

    /**
     * Unlike the list overload, an empty or null string throws IllegalArgumentException rather
     * than IllegalStateException.
     */
    public static <T extends CharSequence> T notEmpty(T string, String description) {
        if (string == null || string.length() == 0) {
            throwEx(new IllegalArgumentException(description + " must not be empty"));
        }
        return string;
    }


    public static <T extends List<?>> boolean notEmpty(T list, String description) {
        if (list == null || list.size() == 0) {
            throwEx(new IllegalStateException(description + " must not be empty"));
        }

        return true;
    }

    public static <T> boolean notNull(T object, String description) {
        if (object == null) {
            throwEx(new NullPointerException(description + " must not be null"));
        }

        return true;
    }

    public static <T> boolean isNull(T object, String description) {
        if (object != null) {
            throwEx(new IllegalStateException(description + " must be null"));
        }

        return true;
    }

    public static boolean isTrue(boolean condition, String description) {
        if (!condition) {
            throwEx(new IllegalStateException(description + " must be true"));
        }

        return condition;
    }

    public static boolean isFalse(boolean condition, String description) {
        if (condition) {
            throwEx(new IllegalStateException(description + " must be false"));
        }

        return !condition;
    }

    private static void throwEx(RuntimeException e) throws RuntimeException {
        // Strip the first element, obviously our part in this is of no concern
        StackTraceElement[] elements = new StackTraceElement[e.getStackTrace().length - 1];

        // The exception was created inside the check method, so index 0 is that method. For
        // example, a trace [checkNotNull, caller, ...] of length 5 becomes [caller, ...] of length
        // 4.
        System.arraycopy(e.getStackTrace(), 1, elements, 0, elements.length);

        e.setStackTrace(elements);

        // throwEx never returns normally, so each check's return statement runs only when the
        // condition held.
        throw e;
    }
}
