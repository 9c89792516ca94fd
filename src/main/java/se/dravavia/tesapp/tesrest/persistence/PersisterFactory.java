package se.dravavia.tesapp.tesrest.persistence;

/**
 * Opens the action store of a user.
 */
public interface PersisterFactory {
    ActionPersister getPersister(String personnelId);
}
