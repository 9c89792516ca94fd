package se.dravavia.tesapp.tesrest.persistence;

import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;

/**
 * Stores persistable actions until the server has them, so they survive a restart.
 */
public interface ActionPersister {

    /**
     * The actions stored earlier that have not failed.
     */
    List<PersistableAction> getPersistedActions();

    void addAction(PersistableAction action);

    void removeAction(String id);

    /**
     * Marks an action failed; it is sent again only through restoreFailedActions.
     */
    void failedAction(String id);

    /**
     * The failed actions, no longer marked failed.
     */
    List<PersistableAction> restoreFailedActions();
}
