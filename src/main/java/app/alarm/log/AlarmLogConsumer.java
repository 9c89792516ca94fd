package app.alarm.log;

import app.data.realm.w2;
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
        w2 entries = (w2) o;
        presenter.view.showLogEntries(entries);
    }
}
