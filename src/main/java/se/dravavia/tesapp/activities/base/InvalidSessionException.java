package se.dravavia.tesapp.activities.base;

/**
 * Logged when a lockable screen resumes without a session or with its data unusable, just before
 * the user is logged out.
 */
public class InvalidSessionException extends RuntimeException {

    public InvalidSessionException() {
        super("Invalid session");
    }
}
