package app.connection;

import f.a.y.a;

import java.util.Iterator;
import java.util.List;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class ConnectionsCleanupTask implements a {

    public final List connections;

    public ConnectionsCleanupTask(List list) {
        this.connections = list;
    }

    @Override
    public final void run() {
        // The list is iterated but never cleared, so a second run cleans the same connections
        // again.
        Iterator it = this.connections.iterator();
        while (it.hasNext()) {
            ((Connection) it.next()).cleanup();
        }
    }
}
