/*
 * Starts a reload with feedback when the swipe container in AlarmLogFragment is pulled, reading
 * the fragment's presenter at that moment.
 */
package app.alarm.log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class EmptyRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final AlarmLogFragment fragment;
    
    public EmptyRefreshListener(final AlarmLogFragment f) {
        this.fragment = f;
    }
    
    @Override
    public void onRefresh() {
        this.fragment.presenter.loadAlarmLog(true);
    }
}
