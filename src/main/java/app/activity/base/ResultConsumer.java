package app.activity.base;

import f.a.y.d_2;
import app.data.realm.w2;

public final class ResultConsumer implements d_2 {
    private final AlarmController host;

    public ResultConsumer(AlarmController host) {
        this.host = host;
    }

    @Override
    public void a(Object data) {
        // The payload must be a w2; it updates the alarm departments.
        w2 results = (w2) data;
        host.updateDepartments(host.alarmDepartments, results);
    }
}
