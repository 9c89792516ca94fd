/*
 * Lock settings screen: on creation it passes the Bluetooth address, description and person id
 * from its arguments to the presenter, then acts as the passive view the presenter drives. Status
 * and progress go through the host, while warnings, confirmations and the lock chooser are built
 * with DialogBuilder. Edit form values come from two calls: showLockInfo fills the read-only
 * header, and showLockSettings fills the controls from a DeviceControl. showLockSettings hides
 * controls by access level and device id, then attaches the change listeners that report edits
 * back. saveInstallationType reads the installation radio group and asks the presenter to save the
 * new lock.
 */
package app.lock.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.lock.ble.DeviceSession;
import app.device.lock.DeviceControl;
import app.main.core.mvp.presenter.DeviceSelectionListener;
import app.ui.callback.MapListener;
import app.presenter.camera.BaseMvpFragment;
import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.views.TitleBar;

/**
 * Screen for reading and editing a lock's settings. The presenter calls the view methods to drive
 * progress, dialogs and the form.
 */
public class LockSettingsFragment extends BaseMvpFragment<DeviceSelectionListener, MapListener> implements MapListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Installation type codes sent to the presenter and matched against
     * LockInfo.getInstallationType in showLockInfo. They must stay compile-time constants because
     * they are used as switch case labels.
     */
    private static final int SHARED_INSTALLATION = 0;
    private static final int PERSONAL_INSTALLATION = 1;
    /**
     * Stays null until setMode runs. onReady reads it to decide whether to report a cancelled
     * registration.
     */
    public LockSettingsStep mode;
    /**
     * The DeviceControl most recently passed to showLockSettings. It is kept so listeners created
     * with this fragment can reach it.
     */
    public DeviceControl lockSettings;
    public TextView deviceNameView;
    public TitleBar titleBar;
    public TextView descriptionView;
    public TextView batteryView;
    public TextView serialView;
    public TextView firmwareView;
    public TextView holdTimeLabel, blacklistLabel, soundSignalLabel, unlockDirectionLabel,
            lockTypeLabel, userButtonActionLabel, installationTypeView;
    public RadioGroup unlockDirectionGroup;
    public RadioGroup lockTypeGroup;
    public RadioGroup userActionGroup;
    public RadioGroup installationGroup;
    public EditText holdTimeEdit, fromTimeEdit, toTimeEdit, blacklistAddressEdit;
    public CheckBox blacklistClearCheckBox;
    public Switch soundSwitch, magneticSensorSwitch, soundWarningSwitch, lightWarningSwitch;
    public RelativeLayout detailsLayout, moreSettingsLayout, headerLayout, soundLayout;
    /**
     * Set by showLockInfo. It is null until the presenter first calls that method.
     */
    public LockInfo mLockInfo;
    public Button registerButton;
    public LinearLayout buttonsLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_settings;
    }

    @Override
    public String getTitleText() {
        return "Lock Settings";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here or this throws. A missing key is passed on as null
        // rather than failing.
        presenter2.prepareRegistration(getArguments().getString("bt_addr"),
                getArguments().getString("bt_descr"), getArguments().getString("bt_personid"));
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        // Every view method below dereferences these fields, so presenter callbacks that touch the
        // form work only after this binding has run.
        titleBar = view.findViewById(R.id.titlebar);
        deviceNameView = view.findViewById(R.id.lock_type_text);
        descriptionView = view.findViewById(R.id.lock_name);
        batteryView = view.findViewById(R.id.battery_value);
        serialView = view.findViewById(R.id.serial_nbr_value);
        firmwareView = view.findViewById(R.id.firmware_value);
        holdTimeLabel = view.findViewById(R.id.hold_time_label);
        blacklistLabel = view.findViewById(R.id.label_blacklist);
        soundSignalLabel = view.findViewById(R.id.soundsignallabel);
        unlockDirectionLabel = view.findViewById(R.id.unlock_direction_label);
        lockTypeLabel = view.findViewById(R.id.locktypelabel);
        userButtonActionLabel = view.findViewById(R.id.user_button_action);
        installationTypeView = view.findViewById(R.id.installation_type);
        unlockDirectionGroup = view.findViewById(R.id.unlock_direction);
        lockTypeGroup = view.findViewById(R.id.lock_type);
        userActionGroup = view.findViewById(R.id.user_action_button_group);
        installationGroup = view.findViewById(R.id.installation_group);
        holdTimeEdit = view.findViewById(R.id.hold_time);
        soundSwitch = view.findViewById(R.id.soundswitch);
        fromTimeEdit = view.findViewById(R.id.fromtime);
        toTimeEdit = view.findViewById(R.id.totime);
        soundWarningSwitch = view.findViewById(R.id.sound_warning_low_battery);
        lightWarningSwitch = view.findViewById(R.id.light_warning_low_battery);
        magneticSensorSwitch = view.findViewById(R.id.magneticsensor);
        blacklistAddressEdit = view.findViewById(R.id.blacklist_addr);
        blacklistClearCheckBox = view.findViewById(R.id.blacklist_clear_chkbox);
        soundLayout = view.findViewById(R.id.soundview);
        registerButton = view.findViewById(R.id.register_or_update);
        LinearLayout radioButtonsLayout = view.findViewById(R.id.radiobuttons);
        detailsLayout = view.findViewById(R.id.settingsdata);
        headerLayout = view.findViewById(R.id.header);
        moreSettingsLayout = view.findViewById(R.id.moresettings);
        buttonsLayout = view.findViewById(R.id.buttonsid);
        // Each listener receives this fragment so it can reach the fields and presenter2 when
        // clicked.
        headerLayout.setOnClickListener(new ExpandCollapseClickListener(this));
        view.findViewById(R.id.unlock_install).setOnClickListener(new SyncClickListener(this));
        view.findViewById(R.id.lock_install).setOnClickListener(new UnlockClickListener(this));
        registerButton.setOnClickListener(new LockActionClickListener(this));
        descriptionView.setOnClickListener(new EditNameClickListener(this));
        // Keeps the display on while this window is shown. Nothing in this class clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * When the group is hidden (for example device ids 2, 7, 9 and 11 in showLockSettings), the
     * shared code 0 is used. When the group is visible but nothing is checked (id -1), no type is
     * set, yet saveNewLock still runs.
     */
    public final void saveInstallationType() {
        if (installationGroup.getVisibility() == View.VISIBLE) {
            int checkedId = installationGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.shared) {
                presenter2.setInstallationType(SHARED_INSTALLATION);
            } else if (checkedId == R.id.personal) {
                presenter2.setInstallationType(PERSONAL_INSTALLATION);
            }
        } else {
            presenter2.setInstallationType(SHARED_INSTALLATION);
        }
        presenter2.saveNewLock();
    }

    @Override
    public void showLockSettings(DeviceControl lockSettings) {
        // The chained assignment stores the settings in the field and also keeps a local alias
        // used in the checks below.
        DeviceControl mLockSettings = this.lockSettings = lockSettings;
        // Level 3 shows only the hold time, filled from getMountDelay. The radio groups, switches
        // and from/to fields are left unpopulated, but the listeners at the end are still
        // attached.
        if (lockSettings.getLevel() == 3) {
            int holdTime = mLockSettings.getMountDelay();
            hideUnlockDirection();
            hideLockType();
            moreSettingsLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.GONE);
            holdTimeEdit.setVisibility(View.VISIBLE);
            holdTimeLabel.setVisibility(View.VISIBLE);
            holdTimeEdit.setText(String.valueOf(holdTime));
        } else {

            // Enum ordinals map to radio ids by position. An ordinal with no case leaves the
            // group's current selection untouched.
            switch (lockSettings.getMountType().ordinal()) {
                case 0:
                    unlockDirectionGroup.check(R.id.clockwise);
                    break;
                case 1:
                    unlockDirectionGroup.check(R.id.counterclockwise);
                    break;
            }
            switch (lockSettings.getButtonAction().ordinal()) {
                case 0:
                    userActionGroup.check(R.id.noaction);
                    break;
                case 1:
                    userActionGroup.check(R.id.action_lock);
                    break;
                case 2:
                    userActionGroup.check(R.id.action_unlock);
                    break;
                case 3:
                    userActionGroup.check(R.id.action_toggle);
                    break;
            }
            switch (lockSettings.getLockType().ordinal()) {
                case 0:
                    lockTypeGroup.check(R.id.locknormal);
                    break;
                case 1:
                    lockTypeGroup.check(R.id.lockspring);
                    break;
                case 2:
                    lockTypeGroup.check(R.id.locklatch);
                    break;
                case 3:
                    lockTypeGroup.check(R.id.locklatchplus);
                    break;
                case 4:
                    lockTypeGroup.check(R.id.locksecurity);
                    break;
            }

            int holdTime = lockSettings.getMountDelay();
            holdTimeEdit.setText(String.valueOf(holdTime));

            // Ordinals 1 and 2 both turn the switch on, so the two non-zero volume values look the
            // same in the form.
            switch (lockSettings.getAudioVolume().ordinal()) {
                case 0:
                    soundSwitch.setChecked(false);
                    break;
                case 1:
                    soundSwitch.setChecked(true);
                    break;
                case 2:
                    soundSwitch.setChecked(true);
                    break;
            }

            // Level -1 leaves both fields as they were. Otherwise, for example, level 2 with delay
            // 5 shows "2" in fromTimeEdit and "5" in toTimeEdit.
            if (lockSettings.getLevel() != -1) {
                fromTimeEdit.setText(String.valueOf(lockSettings.getLevel()));
                toTimeEdit.setText(String.valueOf(lockSettings.getDelay()));
            }
            soundWarningSwitch.setChecked(lockSettings.isSoundEnabled());
            lightWarningSwitch.setChecked(lockSettings.isVibrationEnabled());
            magneticSensorSwitch.setChecked(lockSettings.isLedEnabled());

            // Hold time is hidden unless the lock type is LATCH or LATCH_PLUS. The device-id
            // branches below can show it again, so the order of these blocks decides the final
            // visibility.
            if (mLockSettings.getLockType() != DeviceControl.LockType.LATCH && mLockSettings.getLockType() != DeviceControl.LockType.LATCH_PLUS) {
                setHoldTimeVisibility(View.GONE);
            }

            // Device ids 2, 7, 9 and 11 show the hold time whatever the lock type. They also hide
            // direction, lock type and installation choice, so saveInstallationType falls back to
            // shared.
            if (mLockSettings.getDeviceId() == 2 || mLockSettings.getDeviceId() == 9 || mLockSettings.getDeviceId() == 7 || mLockSettings.getDeviceId() == 11) {
                hideUnlockDirection();
                setHoldTimeVisibility(View.VISIBLE);
                hideLockType();
                installationGroup.setVisibility(View.GONE);
                installationTypeView.setVisibility(View.GONE);

                // Ids 9 and 11 also lose the sound controls and the lock and toggle button
                // actions. Id 11 additionally hides the low-battery sound warning.
                if (mLockSettings.getDeviceId() == 9 || mLockSettings.getDeviceId() == 11) {
                    hideSoundSignal();
                    soundSwitch.setVisibility(View.GONE);
                    if (mLockSettings.getDeviceId() == 11) {
                        soundWarningSwitch.setVisibility(View.GONE);
                    }
                    userActionGroup.findViewById(R.id.action_lock).setVisibility(View.GONE);
                    userActionGroup.findViewById(R.id.action_toggle).setVisibility(View.GONE);
                }
            } else if (mLockSettings.getDeviceId() == 10) {
                hideUnlockDirection();
                hideLockType();
                setHoldTimeVisibility(View.VISIBLE);
            } else if (mLockSettings.getDeviceId() == 12 || mLockSettings.getDeviceId() == 13) {
                hideUnlockDirection();
                hideLockType();
                setHoldTimeVisibility(View.VISIBLE);
                soundWarningSwitch.setVisibility(View.GONE);
                hideSoundSignal();
                hideMagneticSensor();
            }

            // Level 1 runs after the device-id branches and only hides views, so it trims further
            // whatever those branches left visible.
            if (mLockSettings.getLevel() == 1) {
                soundWarningSwitch.setVisibility(View.GONE);
                lightWarningSwitch.setVisibility(View.GONE);
                hideMagneticSensor();
                blacklistAddressEdit.setVisibility(View.GONE);
                blacklistClearCheckBox.setVisibility(View.GONE);
                blacklistLabel.setVisibility(View.GONE);
                lockTypeGroup.findViewById(R.id.locklatchplus).setVisibility(View.GONE);
                lockTypeGroup.findViewById(R.id.lockspring).setVisibility(View.GONE);
                lockTypeGroup.findViewById(R.id.locksecurity).setVisibility(View.GONE);
                hideSoundSignal();
                userActionGroup.setVisibility(View.GONE);
                userButtonActionLabel.setVisibility(View.GONE);
            }

            // Checked last, so for id 8 the hold time ends up hidden. A LATCH lock on id 8 passes
            // the check above with hold time visible and is hidden here.
            if (mLockSettings.getDeviceId() == 8) {
                hideUnlockDirection();
                setHoldTimeVisibility(View.GONE);
                hideLockType();
                hideMagneticSensor();
            }
        }
        // Listeners are attached only after the controls are filled, so the programmatic check and
        // setText calls above do not reach them on the first call.
        unlockDirectionGroup.setOnCheckedChangeListener(new DirectionChangeListener(this));
        userActionGroup.setOnCheckedChangeListener(new LockTypeChangeListener(this));
        lockTypeGroup.setOnCheckedChangeListener(new LatchModeChangeListener(this));
        holdTimeEdit.addTextChangedListener(new IntegerInputWatcher(this));
        soundSwitch.setOnCheckedChangeListener(new AccessLevelSwitchListener(this));
        fromTimeEdit.addTextChangedListener(new FirstRangeInputWatcher(this));
        toTimeEdit.addTextChangedListener(new SecondRangeInputWatcher(this));
        soundWarningSwitch.setOnCheckedChangeListener(new FlagToggleListener(this));
        lightWarningSwitch.setOnCheckedChangeListener(new ToggleListener(this));
        magneticSensorSwitch.setOnCheckedChangeListener(new ToggleCheckListener(this));
        blacklistClearCheckBox.setOnCheckedChangeListener(new ClearDescriptionCheckListener(this));
        blacklistAddressEdit.addTextChangedListener(new BlacklistAddressWatcher(this));
    }

    /**
     * Proceed runs SaveLockClickListener. The cancel button is given a null listener.
     */
    @Override
    public void showActivateLockDialog() {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setMessageRes(R.string.add_lock_activate_gearlock);
        dialogBuilder.setPrimaryButton(R.string.proceed, new SaveLockClickListener(this));
        dialogBuilder.setCancelButton(R.string.cancel, null);
        dialogBuilder.show();
    }

    @Override
    public void showDisconnectedFromLock() {
        showInfoRes(R.string.lock_settings_disconnected_from_lock);
    }

    public final void hideUnlockDirection() {
        unlockDirectionGroup.setVisibility(View.GONE);
        unlockDirectionLabel.setVisibility(View.GONE);
    }

    public final void hideMagneticSensor() {
        magneticSensorSwitch.setVisibility(View.GONE);
    }

    public final void hideSoundSignal() {
        soundSignalLabel.setVisibility(View.GONE);
        soundLayout.setVisibility(View.GONE);
    }

    public final void hideLockType() {
        lockTypeGroup.setVisibility(View.GONE);
        lockTypeLabel.setVisibility(View.GONE);
    }

    public final void setHoldTimeVisibility(int visibility) {
        holdTimeEdit.setVisibility(visibility);
        holdTimeLabel.setVisibility(visibility);
    }


    @Override
    public void injectComponent(Marker marker) {
        // The marker must be this concrete fragment component; any other type throws
        // ClassCastException. Shared services come from the enclosing app component through the
        // this$ fields.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl component =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) marker;
        navigator = component.this$1.this$0.navigatorProvider.get();
        notifier = component.this$1.this$0.notifierProvider.get();
        session = component.this$1.this$0.sessionProvider.get();
        checker = component.this$1.this$0.checkerProvider.get();
        // The settings presenter is cast to the listener type stored in presenter2, which the rest
        // of this class calls.
        presenter2 = (DeviceSelectionListener) component.lockSettingsPresenterProvider.get();
    }

    @Override
    public void showLockOwnerWarning(String message) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setTitleRes(R.string.warning);
        // The given text is substituted into the lock_belong_to format string.
        dialogBuilder.setMessage(getString(R.string.lock_belong_to, message));
        dialogBuilder.setPrimaryButton(R.string.ok, NoOpClickListener.INSTANCE);
        dialogBuilder.show();
    }

    @Override
    public void showLockChooser(List<DeviceSession> data) {
        // The adapter and the builder are both given to the item listener so a tapped device can
        // be resolved and the dialog handled there. Cancelling closes the view and goes back.
        DeviceListAdapter adapter = new DeviceListAdapter(getActivity(), data);
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setTitle(getString(R.string.choose_lock_to_install));
        dialogBuilder.setCancelButton(R.string.cancel, this::closeAndGoBack);
        dialogBuilder.setList(adapter, -1, new DeviceItemClickListener(this, adapter, dialogBuilder));
        dialogBuilder.show();
    }

    @Override
    public void setRegisterButtonText(int data) {
        // The int is a string resource id, since TextView.setText(int) resolves resources.
        registerButton.setText(data);
    }

    @Override
    public void showFailureMessage(int data) {
        showErrorRes(data);
    }

    @Override
    public void showTitle(String data) {
        titleBar.setTitle(data);
    }


    @Override
    public void setMode(LockSettingsStep data) {
        this.mode = data;
    }

    @Override
    public void showFetchingLockDataStatus() {
        host.showStatus(R.string.getting_gearlock_data_from_server);
    }

    @Override
    public void showLockInfo(LockInfo lockInfo) {
        this.mLockInfo = lockInfo;
        this.deviceNameView.setText(mLockInfo.getDeviceName());
        this.descriptionView.setText(mLockInfo.getDescription());
        int batteryVoltage = mLockInfo.getBattLevel();
        // The level is divided by 1000 and clamped at zero before formatting to one decimal. For
        // example, 3200 becomes "3.2 V" and -250 becomes "0.0 V". The default locale may use a
        // comma as the decimal separator.
        this.batteryView.setText(String.format(Locale.getDefault(), "%.1f V", Math.max(0, batteryVoltage / 1000.0)));
        this.serialView.setText(mLockInfo.getSerialNumber());

        String firmwareVersion = mLockInfo.getInstalledFirmwareVersion();
        if (!TextUtils.isEmpty(firmwareVersion)) {
            // NEC firmware strings carry the version in the third "_"-separated part
            if (firmwareVersion.contains("NEC")) {
                // The string needs at least three "_"-separated parts, or the index throws. For
                // example, "A_B_NEC12" becomes "12".
                firmwareVersion = TextUtils.split(firmwareVersion, "_")[2].replace("NEC", "");
            }
        } else {
            // A null or empty version is shown as "N/A".
            firmwareVersion = "N/A";
        }
        this.firmwareView.setText(firmwareVersion);
        // Values other than the two codes leave the installation group unchanged.
        switch (mLockInfo.getInstallationType()) {
            case SHARED_INSTALLATION:
                installationGroup.check(R.id.shared);
                break;
            case PERSONAL_INSTALLATION:
                installationGroup.check(R.id.personal);
                break;
        }
    }

    @Override
    public void showUpdatingStatus() {
        host.showStatus(R.string.updating_lock_settings);
    }

    @Override
    public void showLockingStatus() {
        host.showStatus(R.string.locking);
    }

    @Override
    public void showOperationSucceeded() {
        // The progress view is closed before the success message is shown.
        host.closeView();
        showSuccessRes(R.string.lock_op_succeeded);
    }

    @Override
    public void showDoorOpenStatus() {
        host.showStatus(R.string.door_open);
    }

    @Override
    public void showEnableAdminWarning() {
        host.closeView();
        // Closes any progress view first, then shows a dismissable warning whose dismissal is
        // handled by DialogDismissListener with this fragment.
        host.showDismissableDialog(R.string.warning, R.string.lock_settings_enable_admin, new DialogDismissListener(this));
    }

    @Override
    public void onReady() {
        // mode stays null until setMode runs, so no message is shown before then.
        if (mode == LockSettingsStep.REGISTER) {
            showInfoRes(R.string.lock_registration_canceled);
        }
    }

    @Override
    public void closeAndGoBack() {
        // Closes progress first and navigates back only while the fragment is visible, so a hidden
        // fragment does not trigger back navigation.
        host.closeView();
        if (isVisible()) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void resetLockType(DeviceControl.LockType lockType) {
        // The argument is ignored and the group is always set to the normal type. If
        // showLockSettings has already attached LatchModeChangeListener, this change reaches it.
        lockTypeGroup.check(R.id.locknormal);
    }

    @Override
    public void showOperationFailed() {
        host.closeView();
        showErrorRes(R.string.lock_op_failed);
    }

    @Override
    public void showUnlockingStatus() {
        host.showStatus(R.string.unlocking);
    }

    @Override
    public void showFetchingSettingsStatus() {
        host.showStatus(R.string.fetching_lock_settings);
    }

    @Override
    public void showConnectingDialog() {
        // The connecting dialog is cancellable, and DialogCancelListener with this fragment
        // handles the cancel.
        host.showCancellableDialog(R.string.lock_settings_connecting, true, new DialogCancelListener(this));
    }

    @Override
    public void showCalibratingStatus() {
        host.showStatus(R.string.calibrating);
    }

    @Override
    public void dismissProgress() {
        host.closeView();
    }

    @Override
    public void showAlert(int current, int total) {
        // Both counts go to the host unchanged.
        host.showMessage(current, total);
    }

    @Override
    public void showConfigUpdated() {
        showSuccessRes(R.string.lock_settings_operation_config_updated);
    }
}
