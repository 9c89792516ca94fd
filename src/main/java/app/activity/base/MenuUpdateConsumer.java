package app.activity.base;

import io.reactivex.functions.Consumer;
import app.data.realm.w2;

public final class MenuUpdateConsumer implements Consumer {
    private final AlarmController host;

    public MenuUpdateConsumer(AlarmController host) {
        this.host = host;
    }

    @Override
    public void accept(Object data) {
        w2 results = (w2) data;
        // The menu item is shown once results are non-empty and is never hidden here. A null item
        // is skipped.
        if (host.alarmMenuItem != null && !host.alarmMenuItem.isVisible() && results.size() > 0) {
            host.alarmMenuItem.setVisible(true);
        }

        host.updateDepartments(host.otherDepartments, results);
    }
}
