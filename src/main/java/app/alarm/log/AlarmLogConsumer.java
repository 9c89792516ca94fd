/*
 * Receives each RealmResults of log entries emitted on the presenter's subscription and hands it
 * to the presenter's current view. The view is read at every emission, so one must be attached for
 * as long as the subscription lives.
 */
package app.alarm.log;

import io.realm.RealmResults;
import io.reactivex.functions.Consumer;

public final class AlarmLogConsumer implements Consumer
{
    public final AlarmLogPresenterImpl presenter;
    
    public AlarmLogConsumer(final AlarmLogPresenterImpl presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void accept(final Object o) {
        AlarmLogPresenterImpl presenter = this.presenter;
        RealmResults entries = (RealmResults) o;
        presenter.view.showLogEntries(entries);
    }
}
