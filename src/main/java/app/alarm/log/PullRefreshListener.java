package app.alarm.log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PullRefreshListener implements SwipeRefreshLayout.h_2
{
    public final AlarmLogFragment fragment;
    
    public PullRefreshListener(final AlarmLogFragment f) {
        this.fragment = f;
    }
    
    @Override
    public void a() {
        this.fragment.presenter.loadAlarmLog(true);
    }
}
