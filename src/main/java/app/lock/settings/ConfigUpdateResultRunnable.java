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
		// Nothing happens when the view is detached. Success shows DONE and then runs
		// showConfigUpdated. Failure shows the config update error.
		if (view != null) {
			view.dismissProgress();
			if (success2) {
				p.view.setMode(LockSettingsStep.DONE);
				p.view.showConfigUpdated();
				return;
			}
			p.view.showFailureMessage(R.string.lock_settings_operation_config_update_failed);
		}
	}
}
