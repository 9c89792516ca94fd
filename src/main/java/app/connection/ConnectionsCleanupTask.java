/*
 * An Action holding a list of Connections that calls cleanup() on each, in iteration order, when
 * run; the list stays intact, so running again repeats every cleanup.
 */
package app.connection;

import io.reactivex.functions.Action;

import java.util.Iterator;
import java.util.List;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class ConnectionsCleanupTask implements Action {

    public final List connections;

    public ConnectionsCleanupTask(List list) {
        this.connections = list;
    }

    @Override
    public final void run() {
        Iterator it = this.connections.iterator();
        while (it.hasNext()) {
            ((Connection) it.next()).cleanup();
        }
    }
}
