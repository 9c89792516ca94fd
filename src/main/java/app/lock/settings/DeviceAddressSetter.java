/*
 * Stores the session's device address on the presenter's lock, with every colon removed, so
 * "AA:BB" becomes "AABB".
 */
package app.lock.settings;

import app.lock.ble.DeviceSession;

public final class DeviceAddressSetter implements Runnable {
	public final RegisterLockPresenter presenter;
	public final DeviceSession state;

	public DeviceAddressSetter(RegisterLockPresenter presenter2, DeviceSession state2) {
		this.presenter = presenter2;
		this.state = state2;
	}

	@Override
	public void run() {
		RegisterLockPresenter p = this.presenter;
		DeviceSession state = this.state;
		p.dataManager.setDeviceAddress(p.lockInfo, state.address.replaceAll(":", ""));
	}
}
