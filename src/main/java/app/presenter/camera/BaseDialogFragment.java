/*
 * Base for fragments shown either as a full-screen DialogBuilder dialog or as a plain embedded
 * view, with the content coming from createContentView in both cases. onAttach binds the activity
 * as T, onCreate takes the session, toast and analytics helpers from the app component, and
 * onCreateDialog wraps the content in the dialog. onResume reports the screen title and switches
 * the AlarmController options menu, and onDetach releases the host's presenter.
 */
package app.presenter.camera;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.base.AlarmController;
import app.alarm.ModuleAccessChecker;
import app.dialog.DialogBuilder;
import app.dialog.ToastHelper;
import app.keychain.KeychainSearchFragment;
import app.telemetry.AnalyticsTracker;
import app.di.appcomponent.AppComponentImpl;
import app.lock.settings.LockSettingsFragment;
import app.lockscreen.LockScreenDialog;
import app.session.SessionUserPrefs;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;

public abstract class BaseDialogFragment<T extends BaseView> extends DialogFragment {
    /**
     * Null until onCreateDialog runs; onCreateView, onCancel and onDismiss use that to tell dialog
     * use from embedded use.
     */
    public DialogBuilder dialog;
    public T host;
    public ModuleAccessChecker settings;
    public SessionUserPrefs session;
    public ToastHelper notifier;
    public AnalyticsTracker tracker;

    public abstract String getTitleText();

    /**
     * True here only for LockSettingsFragment; CameraFragment overrides it.
     */
    public boolean isOptionsMenuEnabled() {
        return ((Object) this) instanceof LockSettingsFragment;
    }

    /**
     * Only KeychainSearchFragment returns false, which skips the analytics screen name in
     * onResume.
     */
    public boolean isResumable() {
        return !(((Object) this) instanceof KeychainSearchFragment);
    }

    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    public void showErrorRes(int i) {
        ToastHelper toastHelper = this.notifier;
        // Errors use a red background with white text; info uses blue with black, success green
        // with white, and warning orange with white.
        toastHelper.showToast(toastHelper.context.getString(i), R.drawable.rounded_corner_red_bg, org.pjsip.pjsua2.R.color.white);
    }

    public void showError(String str) {
        this.notifier.showToast(str, R.drawable.rounded_corner_red_bg, org.pjsip.pjsua2.R.color.white);
    }

    public void showInfoRes(int i) {
        ToastHelper toastHelper = this.notifier;
        toastHelper.showToast(toastHelper.context.getString(i), R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void showInfo(String str) {
        this.notifier.showToast(str, R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void attachContent(Bundle bundle) {
        // The view is inflated without a parent and added to the dialog's content container;
        // onViewCreated is called by hand so the usual setup still runs.
        View createContentView = createContentView(LayoutInflater.from(getActivity()), null, bundle);
        this.dialog.contentView.addView(createContentView);
        onViewCreated(createContentView, bundle);
    }

    public void showSuccessRes(int i) {
        ToastHelper toastHelper = this.notifier;
        toastHelper.showToast(toastHelper.context.getString(i), R.drawable.rounded_corner_green_bg, org.pjsip.pjsua2.R.color.white);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast checks against BaseView, the erasure of T, so an activity lacking it fails
            // here with a clearer message.
            this.host = (T) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Fragments Contract");
        }
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogBuilder dialogBuilder = this.dialog;
        if (dialogBuilder != null) {
            dialogBuilder.notifyCancel();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // These must be set before any show helper or onResume runs, since those methods read
        // notifier and tracker.
        this.session = ((AppComponentImpl) TESApp.appComponent).getDataStore();
        this.notifier = ((AppComponentImpl) TESApp.appComponent).preferenceStore.get();
        this.tracker = ((AppComponentImpl) TESApp.appComponent).appInfo.get();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        this.dialog = new DialogBuilder(getActivity());
        attachContent(bundle);
        setCancelable(this.dialog.cancelable);
        DialogBuilder dialogBuilder = this.dialog;
        dialogBuilder.dialog.setCancelable(dialogBuilder.cancelable);
        // -1 is MATCH_PARENT, so the dialog window fills the screen both ways.
        dialogBuilder.dialog.getWindow().setLayout(-1, -1);
        return dialogBuilder.dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // In dialog mode the content already sits inside the dialog, so the fragment's own view is
        // left to the superclass.
        if (this.dialog == null) {
            return createContentView(layoutInflater, viewGroup, bundle);
        }
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is released through host before host is cleared, so this call must stay
        // ahead of the clearing.
        releasePresenter();
        this.host = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        DialogBuilder dialogBuilder = this.dialog;
        if (dialogBuilder != null && dialogBuilder.dismissListener != null) {
            dialogBuilder.dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumable()) {
            this.tracker.setScreenName(getTitleText());
        }
        // LockScreenDialog leaves the activity menu as it is; for other fragments the
        // AlarmController menu is turned on or off to match isOptionsMenuEnabled and then
        // invalidated.
        if (!(this instanceof LockScreenDialog)) {
            if (isOptionsMenuEnabled()) {
                if (getActivity() instanceof AlarmController) {
                    AlarmController alarmController = (AlarmController) getActivity();
                    alarmController.menuEnabled = true;
                    alarmController.invalidateOptionsMenu();
                }
            } else if (getActivity() instanceof AlarmController) {
                AlarmController alarmController2 = (AlarmController) getActivity();
                alarmController2.menuEnabled = false;
                alarmController2.invalidateOptionsMenu();
            }
        }
    }

    public void showWarningRes(int i) {
        ToastHelper toastHelper = this.notifier;
        toastHelper.showToast(toastHelper.context.getString(i), R.drawable.rounded_corner_orange_bg, org.pjsip.pjsua2.R.color.white);
    }

    public void releasePresenter() {
        this.host.release();
    }

    public void onReady() {
    }
}
