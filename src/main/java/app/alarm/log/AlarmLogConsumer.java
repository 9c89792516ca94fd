package app.alarm.log;

import app.data.realm.w2;

public final class AlarmLogConsumer implements f.a.y.d_2
{
    public final AlarmLogPresenterImpl presenter;
    
    public AlarmLogConsumer(final AlarmLogPresenterImpl presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void a(final Object o) {
        AlarmLogPresenterImpl presenter = this.presenter;
        w2 entries = (w2) o;
        presenter.view.showLogEntries(entries);
    }
}
