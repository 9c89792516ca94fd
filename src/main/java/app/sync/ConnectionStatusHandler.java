/*
 * Tracks the alarm connection state reported by AlarmConnectionMonitor and reflects it in the
 * current activity's action bar. Each status change stores the connected flag, updates a failure
 * counter that may post a NoConnectionNotifier, and then posts one of three toolbar runnables on
 * the handler. Those runnables read activity, session and reinstallShown back from this object
 * only when they run.
 */
package app.sync;

import android.os.Handler;

import se.dravavia.tesapp.tesrest.AlarmConnectionMonitor;

import app.activity.base.AlarmController;
import app.alarm.ModuleAccessChecker;
import app.alarm2.AlarmPlayer;
import app.dialog.DialogBuilder;
import app.ui.feedback.MainThreadHandler;

public class ConnectionStatusHandler implements AlarmConnectionMonitor.ConnectionListener {
    public AlarmController activity;
    public boolean connected = true;
    public DialogBuilder dialog;
    public int failureCount = 0;
    public final MainThreadHandler handler;
    public final AlarmPlayer retryPolicy;
    public Runnable reinstallRunnable;
    public boolean reinstallShown = false;
    public final ModuleAccessChecker session;

    public ConnectionStatusHandler(final ModuleAccessChecker session, final AlarmPlayer retryPolicy, final MainThreadHandler handler) {
        this.session = session;
        this.retryPolicy = retryPolicy;
        this.handler = handler;
    }

    /**
     * Picks the toolbar look by priority: a lost connection wins over the reinstallShown flag,
     * which wins over the default look. The work is posted rather than done inline, so it runs on
     * the handler's thread.
     */
    public void updateToolbarState() {
        if (!this.connected) {
            this.handler.post(new DisconnectedToolbarRunnable(this));
        } else if (this.reinstallShown) {
            this.handler.post(new NoAlarmsToolbarRunnable(this));
        } else {
            this.handler.post(new DefaultToolbarRunnable(this));
        }
    }

    @Override
    public void onConnectedStatusChanged(final boolean connected) {
        this.connected = connected;
        // A disconnect counts only while the session has the alarm module. A reconnect, or a
        // disconnect without the module, resets the counter.
        if (!connected && this.session.hasAlarmModule()) {
            ++this.failureCount;
            // Every third counted disconnect in a row posts one notifier and restarts the count.
            // For example, false, false, false gives one notice, while false, true, false gives
            // none.
            if (this.failureCount == 3) {
                this.failureCount = 0;
                final Handler handler = this.handler;
                final AlarmPlayer retryPolicy = this.retryPolicy;
                handler.post(new NoConnectionNotifier(retryPolicy));
            }
        }
        else {
            this.failureCount = 0;
        }
        this.updateToolbarState();
    }
}
