/*
 * Callback contract that gets AlarmLogEntry lists, plus three no-argument notices named for the
 * loaded, empty and error outcomes.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.AlarmLogEntry;

public interface AlarmLogListener extends BaseListener {
    void onLogLoaded();

    void onLogEmpty();

    void onLogError();

    void showLogEntries(List<AlarmLogEntry> Entries);
}
