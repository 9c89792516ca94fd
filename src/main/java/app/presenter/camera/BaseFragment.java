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
import app.alarm.FeatureSettings;
import app.alarm.LocationSettingsRequester;
import app.alarm.ModuleAccessChecker;
import app.contract.Marker;
import app.dialog.DialogBuilder;
import app.di.appcomponent.AppComponentImpl;
import app.di.component.AppComponent;
import app.di.component.FragmentComponent;
import app.dialog.ToastHelper;
import app.navigation.SettingsView;
import app.prefs.PreferencesStore;
import app.renvedor.NavigationHelper;
import app.session.SessionUserPrefs;
import app.telemetry.AnalyticsTracker;
import app.ui.callback.BaseListener;
import app.ui.presenter.Presenter;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

/**
 * Base of the app's screens. It gets the screen's component from the activity's component and
 * lets the screen inject itself, inflates getLayoutId, attaches the screen to its presenter and
 * reports the title to the tracker on resume. A screen shown as a dialog gets its content inside a
 * DialogBuilder, which it reaches as dialog.
 * <p>
 * The screens' injectors fill these fields under different names; fields that share a type below
 * are such names for one dependency.
 */
public abstract class BaseFragment<T extends Presenter, V extends BaseListener> extends DialogFragment {
    public BaseView host;
    public DialogBuilder dialog;

    public T presenter;
    public T presenter2;
    public T mvpPresenter;

    public SessionUserPrefs session;
    public SessionUserPrefs sessionUserPrefs;
    public SessionUserPrefs userSession;
    public SessionUserPrefs dataStore;
    public ToastHelper notifier;
    public ToastHelper dialogHelper;
    public ToastHelper preferenceStore;
    public ModuleAccessChecker settings;
    public ModuleAccessChecker permissions;
    public ModuleAccessChecker moduleChecker;
    public ModuleAccessChecker moduleAccessChecker;
    public ModuleAccessChecker permissionChecker;
    public ModuleAccessChecker checker;
    public ModuleAccessChecker eventBus;
    public AnalyticsTracker tracker;
    public AnalyticsTracker appInfo;
    public FeatureSettings features;
    public FeatureSettings featureChecker;
    public FeatureSettings featureToggles;
    public FeatureSettings featureToggle;
    public FeatureSettings featureSet;
    public FeatureSettings featureManager;
    public NavigationHelper navigator;
    public DataManager dataManager;
    public ApplicationSettings applicationSettings;
    public PreferencesStore preferences;
    public SettingsView screenNavigator;
    public LocationSettingsRequester uiHandler;
    public LocationSettingsRequester cameraHelper;
    public LocationSettingsRequester accessPolicy;

    public abstract String getTitleText();

    public abstract int getLayoutId();

    public abstract void setUpView(View view, Bundle savedInstanceState);

    /**
     * Called once the view is set up and attached to the presenter.
     */
    public void onViewReady() {
    }

    /**
     * Called on back press, before the back stack is popped.
     */
    public void onReady() {
    }

    /**
     * Whether this base starts and stops the presenter with the screen; screens that subscribe it
     * themselves return false.
     */
    public boolean shouldManagePresenter() {
        return true;
    }

    /**
     * Only screens that offer the activity's menu enable it.
     */
    public boolean isOptionsMenuEnabled() {
        return false;
    }

    /**
     * Whether the screen reports its title to the tracker when it resumes.
     */
    public boolean isResumable() {
        return true;
    }

    // The screens' injectors take the component under one of these types. The component is all of
    // them, so each overload hands it on to the next until the screen's own override takes it.

    public void injectComponent(AppComponent component) {
        injectComponent((FragmentComponent) component);
    }

    public void injectComponent(FragmentComponent component) {
        inject(component);
    }

    public void inject(Marker component) {
        injectComponent(component);
    }

    public void injectComponent(Marker component) {
    }

    public void showErrorRes(int resId) {
        notifier.showToast(notifier.context.getString(resId), R.drawable.rounded_corner_red_bg,
                org.pjsip.pjsua2.R.color.white);
    }

    public void showError(String message) {
        notifier.showToast(message, R.drawable.rounded_corner_red_bg, org.pjsip.pjsua2.R.color.white);
    }

    public void showInfoRes(int resId) {
        notifier.showToast(notifier.context.getString(resId), R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void showInfo(String message) {
        notifier.showToast(message, R.drawable.rounded_corner_blue_bg, R.color.black);
    }

    public void showSuccessRes(int resId) {
        notifier.showToast(notifier.context.getString(resId), R.drawable.rounded_corner_green_bg,
                org.pjsip.pjsua2.R.color.white);
    }

    public void showWarningRes(int resId) {
        notifier.showToast(notifier.context.getString(resId), R.drawable.rounded_corner_orange_bg,
                org.pjsip.pjsua2.R.color.white);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            host = (BaseView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement Fragments Contract");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentImpl.ActivityComponentImpl activityComponent =
                (AppComponentImpl.ActivityComponentImpl) host.getPresenter();
        tracker = activityComponent.appComponent.appInfo.get();
        notifier = activityComponent.appComponent.preferenceStore.get();
        injectComponent((AppComponent) activityComponent.newFragmentComponent());
        // The injector filled the presenter under one of its names.
        if (presenter2 == null) {
            presenter2 = presenter != null ? presenter : mvpPresenter;
        }
        presenter = presenter2;
        mvpPresenter = presenter2;
        // The screen's location requests go to the activity's requester.
        if (uiHandler == null) {
            uiHandler = cameraHelper != null ? cameraHelper : accessPolicy;
        }
        cameraHelper = uiHandler;
        accessPolicy = uiHandler;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content goes into the builder's content area; onCreateView then adds no view of its
        // own, so the view is set up here.
        dialog = new DialogBuilder(getActivity());
        attachContent(savedInstanceState);
        setCancelable(dialog.cancelable);
        dialog.dialog.setCancelable(dialog.cancelable);
        dialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog.dialog;
    }

    /**
     * Puts the screen's content into the dialog. A screen that is the dialog alone (its title,
     * message and buttons) overrides this to set the dialog up.
     */
    public void attachContent(Bundle savedInstanceState) {
        View content = LayoutInflater.from(getActivity()).inflate(getLayoutId(), dialog.contentView, false);
        dialog.contentView.addView(content);
        onViewCreated(content, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (dialog != null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        if (dialog != null) {
            dialog.notifyCancel();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dialog != null && dialog.dismissListener != null) {
            dialog.dismissListener.onDismiss(dialogInterface);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView(view, savedInstanceState);
        if (presenter2 != null) {
            presenter2.attach((V) this);
        }
        onViewReady();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldManagePresenter() && presenter2 != null) {
            presenter2.subscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isResumable()) {
            tracker.setScreenName(getTitleText());
        }
        // Screens that offer the activity's menu turn it on while they are shown.
        if (getActivity() instanceof AlarmController) {
            AlarmController alarmController = (AlarmController) getActivity();
            alarmController.menuEnabled = isOptionsMenuEnabled();
            alarmController.invalidateOptionsMenu();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (shouldManagePresenter() && presenter2 != null) {
            presenter2.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter2 != null) {
            presenter2.detach();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
