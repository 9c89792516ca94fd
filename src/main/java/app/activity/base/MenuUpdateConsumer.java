/*
 * For each emitted Realm result set, reveals the hidden message menu item when results exist and
 * refreshes the message badge.
 */
package app.activity.base;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

public final class MenuUpdateConsumer implements Consumer {
    private final AlarmController host;

    public MenuUpdateConsumer(AlarmController host) {
        this.host = host;
    }

    @Override
    public void accept(Object data) {
        RealmResults results = (RealmResults) data;
        // Empty results never hide the item again.
        if (host.messageItem != null && !host.messageItem.isVisible() && results.size() > 0) {
            host.messageItem.setVisible(true);
        }

        host.updateBadge(host.messageBadge, results);
    }
}
