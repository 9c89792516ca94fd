package app.lock.settings;

import se.dravavia.accentsmart.R;

import app.ui.callback.MapListener;

public final class ConfigUpdateResultRunnable implements Runnable {
	public final RegisterLockPresenter presenter;
	public final boolean success;

	public ConfigUpdateResultRunnable(RegisterLockPresenter presenter, boolean success2) {
		this.presenter = presenter;
		this.success = success2;
	}

	@Override
	public void run() {
		RegisterLockPresenter p = this.presenter;
		boolean success2 = this.success;
		MapListener view = p.view;
		// Nothing happens when the view is detached. Success shows DONE and then runs onMapClick.
		// Failure shows the config update error.
		if (view != null) {
			view.onMapTilt();
			if (success2) {
				p.view.showMapLegend(LockSettingsStep.DONE);
				p.view.onMapClick();
				return;
			}
			p.view.setMapRotation(R.string.lock_settings_operation_config_update_failed);
		}
	}
}
