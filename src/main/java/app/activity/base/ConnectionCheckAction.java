package app.activity.base;

import app.renvedor.PermissionCallback;

public final class ConnectionCheckAction implements PermissionCallback {
    private final AlarmController host;

    public ConnectionCheckAction(AlarmController host) {
        this.host = host;
    }

    /**
     * Its only effect is opening the lock search.
     */
    @Override
    public void run() {
        host.showDialogFragment(host.keychainFragment);
    }
}
