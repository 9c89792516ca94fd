package app.alarm.log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class EmptyRefreshListener implements SwipeRefreshLayout.h_2
{
    public final AlarmLogFragment fragment;
    
    public EmptyRefreshListener(final AlarmLogFragment f) {
        this.fragment = f;
    }
    
    @Override
    public void a() {
        this.fragment.presenter.loadAlarmLog(true);
    }
}
