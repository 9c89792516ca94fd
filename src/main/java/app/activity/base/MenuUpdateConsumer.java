package app.activity.base;

import f.a.y.d_2;
import app.data.realm.w2;

public final class MenuUpdateConsumer implements d_2 {
    private final AlarmController host;

    public MenuUpdateConsumer(AlarmController host) {
        this.host = host;
    }

    @Override
    public void a(Object data) {
        w2 results = (w2) data;
        // The menu item is shown once results are non-empty and is never hidden here. A null item
        // is skipped.
        if (host.alarmMenuItem != null && !host.alarmMenuItem.isVisible() && results.size() > 0) {
            host.alarmMenuItem.setVisible(true);
        }

        host.updateDepartments(host.otherDepartments, results);
    }
}
