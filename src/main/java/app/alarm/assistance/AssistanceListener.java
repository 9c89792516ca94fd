/*
 * On any Realm change notification, asks the shared AlarmPresenter to check whether the alarm has
 * been forwarded; the changed object itself is ignored.
 */
package app.alarm.assistance;

import io.realm.RealmChangeListener;

public final class AssistanceListener implements RealmChangeListener {
    public final AlarmPresenter presenter;

    public AssistanceListener(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onChange(Object obj) {
        AlarmPresenter alarmPresenter = this.presenter;
        alarmPresenter.checkForwarded();
    }
}
