/*
 * Refreshes the alarm badge from each Realm result set it receives; the raw object is cast to
 * RealmResults, so other types throw ClassCastException.
 */
package app.activity.base;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

public final class ResultConsumer implements Consumer {
    private final AlarmController host;

    public ResultConsumer(AlarmController host) {
        this.host = host;
    }

    @Override
    public void accept(Object data) {
        RealmResults results = (RealmResults) data;
        host.updateBadge(host.alarmBadge, results);
    }
}
