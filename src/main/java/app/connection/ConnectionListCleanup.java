/*
 * Tears down a list of Pairs whose first element is a Connection. Each connection gets cleanup()
 * in list order, then the list is emptied so a later call finds nothing left to clean.
 */
package app.connection;

import android.util.Pair;

import java.util.Iterator;
import java.util.List;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

import io.reactivex.functions.Consumer;

public final class ConnectionListCleanup implements Consumer {
    public static final ConnectionListCleanup INSTANCE = new ConnectionListCleanup();

    @Override
    public void accept(Object obj) {
        List list = (List) obj;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Connection) ((Pair) it.next()).first).cleanup();
        }
        list.clear();
    }
}
