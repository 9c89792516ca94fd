/*
 * Holds the presenter for AlarmAndPresenceActions callbacks and declares no methods of its own.
 */
package app.lock.settings;

import app.sync.AlarmAndPresenceActions;

public final class StateCallback implements AlarmAndPresenceActions.Callback {
	public final RegisterLockPresenter presenter;

	public StateCallback(RegisterLockPresenter presenter2) {
		this.presenter = presenter2;
	}
}
