package app.activity.base;

import app.renvedor.PermissionCallback;

public final class ConnectionRetryAction implements PermissionCallback {
    private final AlarmController host;

    public ConnectionRetryAction(AlarmController host) {
        this.host = host;
    }

    /**
     * This has the same effect as ConnectionCheckAction: it opens the lock search.
     */
    @Override
    public void run() {
        host.showDialogFragment(host.keychainFragment);
    }
}
