/*
 * When the upstream errors, posts a FailedLockSecretTask for the lock secret callback to the
 * register-lock presenter's handler.
 */
package app.sync;

import app.firmware.callback.ProgressListener;
import app.lock.settings.FailedLockSecretTask;
import app.lock.settings.RegisterLockPresenter.LockSecretCallback;

public final class PostErrorConsumer implements io.reactivex.functions.Consumer {
    public final ProgressListener listener;

    public PostErrorConsumer(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    @Override
    public final void accept(Object obj) {
        // The listener must be a LockSecretCallback; any other ProgressListener throws
        // ClassCastException here.
        LockSecretCallback callback = (LockSecretCallback) this.listener;
        // Report the failure on the presenter's handler
        callback.presenter.handler.post(new FailedLockSecretTask(callback));
    }
}
