/*
 * Clears the ongoing installation flag on the stored lock that has the presenter's device address.
 */
package app.lock.settings;

import se.dravavia.tesapp.data.models.LockInfo;

public final class OnGoingInstallationResetRunnable implements Runnable {
	public final RegisterLockPresenter presenter;

	public OnGoingInstallationResetRunnable(RegisterLockPresenter presenter2) {
		this.presenter = presenter2;
	}

	@Override
	public void run() {
		RegisterLockPresenter p = this.presenter;
		LockInfo currentLock = p.dataManager.getLock(p.lockInfo.getDeviceAddress());
		// If no stored lock has that address, nothing is changed.
		if (currentLock != null) {
			p.dataManager.setOnGoingInstallation(currentLock, false);
		}
	}
}
