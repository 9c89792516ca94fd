/*
 * Tells an attached view that the operation failed, reaching the presenter through a
 * PostingCallback; with no view it does nothing.
 */
package app.lock.settings;

public final class ViewRefreshRunnable implements Runnable {
    public final RegisterLockPresenter.PostingCallback parent;

    public ViewRefreshRunnable(RegisterLockPresenter.PostingCallback parent2) {
        this.parent = parent2;
    }

    @Override
    public void run() {
        RegisterLockPresenter.PostingCallback mainCallback = this.parent;
        if (mainCallback.presenter.view != null) {
            mainCallback.presenter.view.showOperationFailed();
        }
    }
}
