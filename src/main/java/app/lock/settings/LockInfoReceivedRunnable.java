/*
 * Shows lock info that the presenter received, if a view is still attached.
 */
package app.lock.settings;

import se.dravavia.tesapp.data.models.LockInfo;
import timber.log.Timber;

public final class LockInfoReceivedRunnable implements Runnable {
    public final RegisterLockPresenter.PostingCallback parent;
    public final LockInfo lock;

    public LockInfoReceivedRunnable(RegisterLockPresenter.PostingCallback parent2, LockInfo lock) {
        this.parent = parent2;
        this.lock = lock;
    }

    @Override
    public void run() {
        RegisterLockPresenter.PostingCallback mainCallback = this.parent;
        LockInfo lock = this.lock;
        if (mainCallback.presenter.view != null) {
            Object[] objArr = new Object[0];
            Timber.d("onLockInfoReceived onLockInfoReceived onLockInfoReceived", objArr);
            mainCallback.presenter.view.dismissProgress();
            // Progress is dismissed first; then postLockInfo hands the lock to the presenter.
            RegisterLockPresenter.postLockInfo(mainCallback.presenter, lock);
        }
    }
}
