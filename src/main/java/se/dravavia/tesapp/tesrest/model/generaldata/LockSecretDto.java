package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * The secret a lock is configured with when it is installed.
 */
public class LockSecretDto {
    public String secret;
    public boolean needsChange;
}
