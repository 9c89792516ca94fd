package app.activity.base;

import io.reactivex.functions.Consumer;
import app.data.realm.w2;

public final class ResultConsumer implements Consumer {
    private final AlarmController host;

    public ResultConsumer(AlarmController host) {
        this.host = host;
    }

    @Override
    public void accept(Object data) {
        // The payload must be a w2; it updates the alarm departments.
        w2 results = (w2) data;
        host.updateDepartments(host.alarmDepartments, results);
    }
}
