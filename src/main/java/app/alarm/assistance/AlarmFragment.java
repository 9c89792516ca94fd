/*
 * Android fragment that shows a single alarm and lets the user work through it. Its presenter,
 * held as presenter2 and alarmPresenter, drives the screen through the MainViewListener callbacks,
 * which set texts, show or hide views, open dialogs and post messages. The alarm moves through the
 * steps ACCEPT, PRESENCE, REASON, ACTION and ACKNOWLEDGE. showAlarmState records the current step,
 * ticks off the earlier visible steps and calls refreshStepHighlight to bold the current label and
 * relabel the primary button. The view fields stay null until setUpView binds them, and
 * onViewReady asks the presenter to load the alarm named in the fragment arguments.
 */
package app.alarm.assistance;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.activity.base.AlarmController;
import app.activity.base.BaseActivity;
import app.activity.base.BaseDrawerActivity;
import app.alarm.list.adapter.OngoingAlarmAdapter;
import app.alarm3.RevokeTimers;
import app.prefs.PreferencesStore;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.dialog.DialogBuilder;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.CameraView;
import app.schedule.ServiceGroup;
import app.sync.ConnectionStatusHandler;
import app.ui.callback.MainViewListener;
import app.ui.dialog.ServiceSelectionDialog;
import app.ui.feedback.VibrationHelper;
import app.presentation.alarm.AlarmPresenterContract;

import java.util.ArrayList;
import java.util.List;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.models.AlarmState;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

public class AlarmFragment extends CameraView<AlarmPresenterContract, MainViewListener>
        implements MainViewListener,
        AttachmentContext {
    public static final int DEFAULT_CODE = 0;

    public TextView typeText;
    public TextView roomText;
    public TextView alarmLocationText;
    public TextView socialSecurityNbrText;
    public TextView acceptText;
    public TextView presenceText;
    public TextView reasonText;
    public TextView actionText;
    public TextView acknowledgeText;
    public TextView nameText;

    public TextView primaryButton;
    public FloatingActionButton assistanceButton;

    public ImageView acceptCheck;
    public ImageView actionCheck;
    public ImageView reasonCheck;
    public ImageView presenceCheck;

    public View infoIconView;
    public View personInfoView;

    public OngoingAlarmAdapter adapter;

    public FloatingActionButton sendBackButton;
    public FloatingActionButton forwardButton;
    public FloatingActionButton floatListButton;

    /**
     * Injected in injectComponent and used only by checkConnection, which calls isConnected on it.
     */
    public PreferencesStore connectionChecker;
    public RevokeTimers revokeTimers;
    public MenuItem alarmMenuItem;
    public View floatContainer;
    /**
     * Flipped by FloatingToggleListener on each click of the float list button; true while the
     * float container is shown expanded.
     */
    public boolean expanded;
    /**
     * Current step, null until showAlarmState sets it; refreshStepHighlight switches on it, and a
     * switch on a null enum throws NullPointerException, so setLoading(false) must not run before
     * a state is shown.
     */
    public AlarmState alarmState;

    /**
     * Read from the "end_activity" argument in onViewReady; when true, onAttach2 also finishes the
     * host activity after popping this fragment.
     */
    public boolean finishActivityOnExit;
    /**
     * The presenter2 of this screen, as the click listeners reach it; set with it in
     * injectComponent.
     */
    public AlarmPresenterContract alarmPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alarm;
    }

    @Override
    public String getTitleText() {
        return "Alarm";
    }

    @Override
    public void hideBanner() {
        showErrorRes(R.string.presence_with_rfid);
    }

    @Override
    public void clearView() {
        host.closeView();
    }

    @Override
    public void showEmptyState() {
        showInfoRes(R.string.alarm_finished);
        // Posts an info message and then vibrates briefly, with 100 here against 600 in
        // showSubtitle.
        VibrationHelper.vibrate(getActivity(), 100L);
    }

    @Override
    public void showError() {
        // Puts a videocam icon to the left of the room text (0 means no drawable on the other
        // sides) and makes the room text open ButtonClickListener on tap.
        roomText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_videocam, 0, 0, 0);
        roomText.setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void hideContent() {
        typeText.setText(R.string.medical_alarm);
    }

    @Override
    public void showName(String name) {
        // The view is closed first in both branches; a null or empty name gives the
        // expired-response message, and any other name fills the assigned-to-someone-else text.
        host.closeView();
        if (TextUtils.isEmpty(name)) {
            showInfoRes(R.string.response_time_expired);
        } else {
            showInfo(getString(R.string.assigned_to_someone_else, name));
        }
    }

    @Override
    public void refreshContent() {
        showErrorRes(R.string.acknowledge_with_rfid);
    }

    @Override
    public void showSubtitle(String info) {
        showInfo(getString(R.string.presence_scanned, info));
        VibrationHelper.vibrate(getActivity(), 600L);
    }

    @Override
    public void showHeader(String room) {
        roomText.setText(room);
        roomText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMainReady() {
        showError(getString(R.string.cant_start_more_presence));
    }

    @Override
    public void showTitleText(String room) {
        typeText.setText(room);
    }

    @Override
    public void showMessageText(String alarmId) {
        // Stops the revoke timer kept for this alarm id by the injected RevokeTimers.
        revokeTimers.cancelRevokeTimer(getActivity(), alarmId);
    }

    @Override
    public void showBanner() {
        actionText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDialogText(String address, String coordinates) {
        alarmLocationText.setVisibility(View.VISIBLE);
        alarmLocationText.setText(address);
        // The tap handler gets both the address and the coordinates, so the location text opens
        // the map for exactly what is shown.
        alarmLocationText.setOnClickListener(
                new OpenMapClickListener(this, address, coordinates));
    }

    @Override
    public void showPair(String address, String coordinates) {
        // The first argument fills the name field and the second fills the social security number
        // field.
        nameText.setText(address);
        socialSecurityNbrText.setText(coordinates);
    }

    @Override
    public void onBack() {
        // Asks for confirmation: No closes the dialog with no listener, and Call runs
        // ShowActionClickListener.
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleRes(R.string.callback_dialog_title);
        dialog.setMessageRes(R.string.callback_dialog);
        dialog.setCancelButton(R.string.no, null);
        dialog.setPrimaryButton(R.string.call, new ShowActionClickListener(this));
        dialog.show();
    }

    @Override
    public void onAttach2() {
        // The tag listener set in onResume is released before the back stack is popped, so no more
        // scans reach this fragment.
        host.releaseTagListener(this);
        getFragmentManager().popBackStack();

        if (finishActivityOnExit) {
            getActivity().finish();
        }
    }

    @Override
    public void onDetach2() {
        host.showMessage(R.string.warning, R.string.call_not_received);
    }

    @Override
    public void onReopen() {
        showErrorRes(R.string.colleagues_not_available);
    }

    @Override
    public void showOverlay() {
        acceptText.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToTop() {
        presenceText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClose() {
        showErrorRes(R.string.rfid_person_wrong_tag);
    }

    @Override
    public void onTagScanned(String tagId) {
        // Every scanned tag id goes straight to the presenter's reportError; the fragment does no
        // checking of its own.
        presenter2.reportError(tagId);
    }

    @Override
    public void onSelect() {
        reasonText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showColleagues(List<ColleagueInfo> colleagues) {
        // An empty list shows an error and opens no dialog.
        if (colleagues.isEmpty()) {
            showErrorRes(R.string.no_colleagues);
        } else {
            DialogBuilder dialog = new DialogBuilder(getActivity());

            // Names are added in list order, so a row's position is also the index of its
            // ColleagueInfo in the list handed to ColleagueItemClickListener.
            List<String> names = new ArrayList<>();
            for (ColleagueInfo info : colleagues) {
                names.add(info.getName());
            }

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, android.R.id.text1, names);
            dialog.setTitleRes(R.string.forward_alarm_title);
            dialog.setDefaultCancel();
            dialog.setList(arrayAdapter, -1, new ColleagueItemClickListener(this, colleagues, dialog));
            dialog.show();
        }
    }

    @Override
    public void onLogout() {
        showWarningRes(R.string.must_choose_reason);
    }

    @Override
    public void setTabIndex(int i) {
        // The int is passed on as a string resource id, so callers must pass a valid R.string
        // value.
        showSuccessRes(i);
    }

    @Override
    public void showSchedule(List<PatientScheduleDto> schedule) {
        // Each call replaces the schedule adapter. The menu item exists only after
        // onCreateOptionsMenu, which applies the same non-empty rule when it runs later.
        adapter = new OngoingAlarmAdapter(getActivity(), schedule);
        if (alarmMenuItem != null) {
            alarmMenuItem.setVisible(!adapter.isEmpty());
        }
    }

    @Override
    public void showNoSchedule() {
        personInfoView.setClickable(false);
        infoIconView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // setUpView calls this with false, so the float list button starts hidden until the
        // presenter shows it.
        floatListButton.setVisibility(refreshing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVisible(boolean visible) {
        assistanceButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String name) {
        nameText.setText(name);
    }

    @Override
    public void setLoading(boolean loading) {
        // While loading, the button is disabled and shows the forward text; when loading ends,
        // refreshStepHighlight puts back the label for the current step.
        primaryButton.setEnabled(!loading);
        if (loading) {
            primaryButton.setText(R.string.forward_alarm);
        } else {
            refreshStepHighlight();
        }
    }

    /**
     * All five step labels are reset to the inactive style before the current one is bolded, so at
     * most one stays highlighted. A state with no case leaves every label inactive and the button
     * text unchanged.
     */
    public final void refreshStepHighlight() {
        styleInactive(acceptText);
        styleInactive(presenceText);
        styleInactive(reasonText);
        styleInactive(actionText);
        styleInactive(acknowledgeText);
        switch (alarmState) {
            case ACCEPT:
                applyActiveStyle(acceptText);
                primaryButton.setText(R.string.alarm_accept);
                break;
            case PRESENCE:
                applyActiveStyle(presenceText);
                primaryButton.setText(R.string.alarm_presence);
                break;
            case REASON:
                applyActiveStyle(reasonText);
                primaryButton.setText(R.string.reason);
                break;
            case ACTION:
                applyActiveStyle(actionText);
                primaryButton.setText(R.string.action);
                break;
            case ACKNOWLEDGE:
                applyActiveStyle(acknowledgeText);
                primaryButton.setText(R.string.acknowledge);
                break;
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    public final boolean isTextVisible(TextView textView) {
        return textView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setMenuEnabled(boolean enabled) {
        sendBackButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBusy(boolean visible) {
        forwardButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openMenu() {
        showInfoRes(R.string.presence_started);
        VibrationHelper.vibratePattern(getActivity(), VibrationHelper.DOUBLE_PATTERN);
    }

    @Override
    public void closeMenu() {
        showErrorRes(R.string.assistance_request_failed);
    }

    @Override
    public void showAlarmState(AlarmState state) {
        // Cases fall through, so a later state also ticks every earlier step whose label is
        // visible. For example, REASON with the presence and accept labels visible shows
        // presenceCheck and acceptCheck but leaves reasonCheck and actionCheck as they were.
        // Checks are only ever made visible here, never hidden.
        alarmState = state;
        // Each later state also checks off the visible earlier steps
        switch (state) {
            case ACKNOWLEDGE:
                if (isTextVisible(actionText)) {
                    actionCheck.setVisibility(View.VISIBLE);
                }
                // fall through
            case ACTION:
                if (isTextVisible(reasonText)) {
                    reasonCheck.setVisibility(View.VISIBLE);
                }
                // fall through
            case REASON:
                if (isTextVisible(presenceText)) {
                    presenceCheck.setVisibility(View.VISIBLE);
                }
                // fall through
            case PRESENCE:
                if (isTextVisible(acceptText)) {
                    acceptCheck.setVisibility(View.VISIBLE);
                }
                break;
            // Any other state, such as ACCEPT, marks no steps. Only the highlight
            // changes.
            default:
                break;
        }
        refreshStepHighlight();
    }

    @Override
    public void onYubicoToken(String yubicoToken) {
        // Noop
    }

    @Override
    public void onViewReady() {
        // Needs arguments holding "alarm_id"; "end_activity" defaults to false when absent.
        presenter2.loadAlarm(getArguments().getString("alarm_id"));
        finishActivityOnExit = getArguments().getBoolean("end_activity");
    }

    @Override
    public void showItems(List<ServiceGroup> list) {
        // The dialog hands its Done and Cancel results back through a FragmentOwner tied to this
        // fragment.
        new ServiceSelectionDialog((BaseActivity) getActivity(), list,
                new FragmentOwner(AlarmFragment.this) {
                }).show();
    }

    public final void styleInactive(TextView view) {
        view.setTypeface(null, Typeface.NORMAL);
        // Inactive steps use normal weight and the secondary text color; applyActiveStyle switches
        // to bold black.
        view.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_secondary_light_bg));
    }

    public final void applyActiveStyle(TextView view) {
        view.setTypeface(null, Typeface.BOLD);
        view.setTextColor(Color.BLACK);
    }

    @Override
    public ProgressDialog createProgressDialog() {
        String message = getResources().getString(R.string.waiting_for_call);
        // The dialog is indeterminate and cancelable, has an empty title, and keeps the screen on
        // while it waits for the call.
        ProgressDialog dialog = ProgressDialog.show(getActivity(), "", message, true, true);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return dialog;
    }

    @Override
    public void onSave() {
        // Tapping the person info area then runs SendActionClickListener; showNoSchedule only
        // makes that area non-clickable and hides the info icon.
        personInfoView.setOnClickListener(new SendActionClickListener(this));
    }

    @Override
    public void onRefresh() {
        host.showStatus(R.string.sending_alarm_request);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, Android does not call onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.alarm_fragment_menu, menu);

        alarmMenuItem = menu.findItem(R.id.menu_item_alarm);
        // The schedule item shows only once showSchedule has supplied a non-empty adapter.
        alarmMenuItem.setVisible(adapter != null && !adapter.isEmpty());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the current schedule adapter in a list dialog with an OK button; every item, this
        // one included, then goes on to the superclass.
        if (item.getItemId() == R.id.menu_item_alarm) {
            DialogBuilder builder = new DialogBuilder(getActivity());
            builder.setTitleRes(R.string.alarm_schedule_dialog);
            builder.setPrimaryButton(R.string.ok, NoOpClickListener.INSTANCE);
            builder.setList(adapter, -1, null);
            builder.show();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // After the superclass resumes, the window's show-when-locked and dismiss-keyguard flags
        // are cleared on both sides of onFragmentChanged, so the window ends without them whatever
        // that call sets.
        super.onResume();
        ((BaseActivity) getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        ((BaseActivity) getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        ((AlarmActivity) getActivity()).onFragmentChanged(this);
        ((BaseActivity) getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        ((BaseActivity) getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // Scanned tags reach onTagScanned only from here until onAttach2 releases the listener.
        host.setTagListener(this);

        AlarmController controller = ((AlarmController) getActivity());
        // inOverlay stays true while this fragment is resumed and onPause sets it back to false;
        // each time, the presenter's activity is pointed at the controller before the toolbar
        // state is updated.
        controller.inOverlay = true;
        ConnectionStatusHandler stateNotifier = controller.presenter;
        stateNotifier.activity = controller;
        stateNotifier.updateToolbarState();
    }

    @Override
    public void onPause() {
        super.onPause();
        AlarmController controller = ((AlarmController) getActivity());
        controller.inOverlay = false;
        ConnectionStatusHandler stateNotifier = controller.presenter;
        stateNotifier.activity = controller;
        stateNotifier.updateToolbarState();
    }

    @Override
    public void injectComponent(Marker component) {
        // The cast means only a ScreenComponentImpl is accepted; any other Marker throws
        // ClassCastException. presenter2 and alarmPresenter end up as the same object.
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponent =
                (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
        session = screenComponent.injectDataStore();
        notifier = screenComponent.injectPreferenceStore();
        settings = screenComponent.injectEventBus();
        tracker = screenComponent.injectLogger();
        presenter2 = screenComponent.injectTimeoutPolicy();
        alarmPresenter = presenter2;
        accessPolicy = screenComponent.injectAccessPolicy();
        revokeTimers = screenComponent.injectTimerService();
        connectionChecker = screenComponent.injectCacheProvider();
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        acceptText = view.findViewById(R.id.accept_text);
        presenceText = view.findViewById(R.id.presence_text);
        reasonText = view.findViewById(R.id.reason_text);
        actionText = view.findViewById(R.id.action_text);
        acknowledgeText = view.findViewById(R.id.acknowledge_text);

        acceptCheck = view.findViewById(R.id.accept_check);
        actionCheck = view.findViewById(R.id.action_check);
        reasonCheck = view.findViewById(R.id.reason_check);
        presenceCheck = view.findViewById(R.id.presence_check);

        ImageView acknowledgeCheck = view.findViewById(R.id.acknowledge_check);

        alarmLocationText = view.findViewById(R.id.larm_location);
        typeText = view.findViewById(R.id.type);
        roomText = view.findViewById(R.id.room);
        socialSecurityNbrText = view.findViewById(R.id.social_security_nbr);
        // The social security number is always shown in italics.
        socialSecurityNbrText.setTypeface(null, Typeface.ITALIC);

        infoIconView = view.findViewById(R.id.info_icon);
        floatContainer = view.findViewById(R.id.float_container);
        personInfoView = view.findViewById(R.id.person_info);

        nameText = view.findViewById(R.id.name);

        primaryButton = view.findViewById(R.id.positive);
        // Each button gets its own listener holding this fragment: the primary button, the
        // assistance request, send back, forward and the float list toggle.
        primaryButton.setOnClickListener(new StatusActionClickListener(this));

        assistanceButton = view.findViewById(R.id.assistance);
        assistanceButton.setOnClickListener(new ConditionalActionClickListener(this));

        sendBackButton = view.findViewById(R.id.send_back);
        sendBackButton.setOnClickListener(new CheckedActionClickListener(this));

        forwardButton = view.findViewById(R.id.forward);
        forwardButton.setOnClickListener(new ConfirmActionClickListener(this));

        floatListButton = view.findViewById(R.id.float_list);
        floatListButton.setOnClickListener(new FloatingToggleListener(this));

        // Hides the float list button until the presenter shows it.
        setRefreshing(false);

        BaseDrawerActivity activity = ((BaseDrawerActivity) getActivity());
        // Swaps the drawer activity's action bar to a back icon on the app background color.
        activity.drawerController.updateActionBar(
                R.drawable.ic_ab_back_alt,
                R.color.app_bg);
    }

    /**
     * The callback of the service selection dialog: Done and Cancel hand the choice to its
     * fragment's presenter.
     */
    public static class FragmentOwner implements ServiceSelectionDialog.Callback {
        public final AlarmFragment fragment;

        public FragmentOwner(AlarmFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Returns true when connected; otherwise it shows the no-connection error and returns false,
     * so a caller can stop before sending anything.
     */
    public final boolean checkConnection() {
        if (connectionChecker.isConnected()) {
            return true;
        }

        showErrorRes(R.string.server_no_connection);
        return false;
    }
}
