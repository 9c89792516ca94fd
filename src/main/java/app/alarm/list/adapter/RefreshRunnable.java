/*
 * Redraws every row of the adapter owned by the handler's fragment, wherever a Runnable is
 * expected.
 */
package app.alarm.list.adapter;

public final class RefreshRunnable implements Runnable {
    public final AlarmListFragment.AlarmHandlerImpl handler;

    public RefreshRunnable(AlarmListFragment.AlarmHandlerImpl alarmHandlerImpl) {
        this.handler = alarmHandlerImpl;
    }

    @Override
    public final void run() {
        this.handler.fragment.adapter.notifyDataSetChanged();
    }
}
