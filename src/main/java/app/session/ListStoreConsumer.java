/*
 * Consumer that ignores the emitted value and passes the list and key captured at construction to
 * AlarmHandler.handleAlarms; PingResponseListener uses it to make that call on the main thread.
 */
package app.session;

import app.alarm3.AlarmHandler;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListStoreConsumer implements Consumer {

    public final AlarmHandler store;
    public final List items;
    public final String key;

    public ListStoreConsumer(AlarmHandler store, List items, String key) {
        this.store = store;
        this.items = items;
        this.key = key;
    }

    @Override
    public final void accept(Object it) {
        store.handleAlarms(items, key);
    }
}
