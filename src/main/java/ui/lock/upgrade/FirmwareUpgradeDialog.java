/*
 * Shows firmware upgrade progress in a dialog that the user cannot dismiss, with a percentage
 * label, a progress bar and a cancel button. setUpView loads the lock and starts the upgrade
 * through the injected presenter. The presenter's runnables then call setHour for progress,
 * resetClock to hide the cancel button, and onTick to close the dialog once a result message has
 * been shown.
 */
package ui.lock.upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.main.core.mvp.presenter.UpgradePresenterContract;
import app.ui.callback.ClockListener;
import app.presenter.camera.BaseMvpFragment;

import se.dravavia.accentsmart.R;

/**
 * A dialog that shows firmware upgrade progress
 */
public class FirmwareUpgradeDialog extends BaseMvpFragment<UpgradePresenterContract, ClockListener> implements ClockListener {
	public ProgressBar progressBar;
	public TextView percentageView;
	public TextView messageView;

	@Override
	public void onTick() {
		dismiss();
	}

	@Override
	public void setHour(int hour) {
		percentageView.setText(getString(R.string.progress_percentage, hour));
		progressBar.setProgress(hour);
	}

	@Override
	public void resetClock() {
		if (dialog != null) {
			dialog.cancelButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void setUpView(View view, Bundle savedInstanceState) {
		String address = getArguments().getString("device_address");
		presenter2.loadLock(address);
		progressBar = view.findViewById(R.id.upgrade_progress);
		progressBar.setIndeterminate(false);
		dialog.setTitleRes(R.string.upgrade_title);
		dialog.setCancelButton(R.string.cancel, new CancelUpgradeListener(this));
		dialog.cancelable = false;
		dialog.dialog.setCancelable(false);
		percentageView = view.findViewById(R.id.percentage);
		percentageView.setText(getString(R.string.progress_percentage, 0));
		messageView = view.findViewById(R.id.download_message);
		messageView.setText(R.string.alert_firmwareupgrade_message);
		presenter2.startUpgrade();
	}

	@Override
	public void injectComponent(Marker contract) {
		AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl component =
				(AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) contract;
		session = component.activityComponent.appComponent.sessionProvider.get();
		navigator = component.activityComponent.appComponent.navigatorProvider.get();
		dataManager = component.activityComponent.appComponent.dataManagerProvider.get();
		permissionChecker = component.activityComponent.appComponent.permissionCheckerProvider.get();
		presenter2 = (UpgradePresenterContract) component.upgradePresenterProvider.get();
	}

	@Override
	public String getTitleText() {
		return "Upgrade Lock";
	}

	@Override
	public int getLayoutId() {
		return R.layout.dialog_progress;
	}
}
