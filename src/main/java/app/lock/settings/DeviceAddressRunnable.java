/*
 * Stores the session's device address on the presenter's lock. It reaches the presenter through
 * the action listener's parent.
 */
package app.lock.settings;

import app.lock.ble.DeviceSession;

public final class DeviceAddressRunnable implements Runnable {
	public final RegisterLockPresenter.LockActionListener parent;
	public final DeviceSession state;

	public DeviceAddressRunnable(RegisterLockPresenter.LockActionListener parent2, DeviceSession state) {
		this.parent = parent2;
		this.state = state;
	}

	@Override
	public void run() {
		RegisterLockPresenter.LockActionListener actionListener = this.parent;
		DeviceSession state = this.state;
		RegisterLockPresenter presenter = actionListener.parent;
		// Colons are removed before storing; for example "AA:BB:CC" is stored as "AABBCC".
		presenter.dataManager.setDeviceAddress(presenter.lockInfo, state.address.replaceAll(":", ""));
	}
}
