/*
 * Supplies an action persister per handler key: each call builds a new RealmActionPersister over
 * the session manager's realm factory, with nothing cached between calls.
 */
package app.session;

import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;
import se.dravavia.tesapp.tesrest.persistence.PersisterFactory;

public final class RealmPersisterFactory implements PersisterFactory {

    public final SessionManager manager;

    public RealmPersisterFactory(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final ActionPersister getPersister(String handlerKey) {

        SessionManager manager = this.manager;

        return new RealmActionPersister(manager.realmFactory, handlerKey);
    }
}
