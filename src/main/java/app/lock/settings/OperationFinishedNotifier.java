/*
 * Shows the disconnected message, dismisses progress and leaves the screen. It reads view without
 * a null check.
 */
package app.lock.settings;

public final class OperationFinishedNotifier implements Runnable {
	public final RegisterLockPresenter.InstallCallback parent;

	public OperationFinishedNotifier(RegisterLockPresenter.InstallCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		this.parent.presenter.view.showDisconnectedFromLock();
		this.parent.presenter.view.dismissProgress();
		this.parent.presenter.view.closeAndGoBack();
	}
}
