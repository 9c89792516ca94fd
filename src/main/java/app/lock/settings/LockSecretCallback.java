package app.lock.settings;

import app.firmware.callback.ProgressListener;

/**
 * Receives the secret the server hands out for the lock being registered; the result is applied
 * to the presenter on its handler.
 */
public class LockSecretCallback implements ProgressListener {
    public final RegisterLockPresenter presenter;

    public LockSecretCallback(RegisterLockPresenter presenter) {
        this.presenter = presenter;
    }
}
