/*
 * Shows one work shift: a header with the start and stop controls and their times, a list of the
 * shift's parts, and a footer and button bar for adding parts and finishing. The presenter,
 * injected in injectComponent, drives the screen. onViewReady asks it to load the shift named in
 * the arguments, and the presenter then calls the callbacks here to enable buttons, change
 * visibility, show messages, fill the list and open a ShiftEditDialog. Every click listener set up
 * here is given this fragment. Between onResume and onDestroyView the fragment is the host's tag
 * listener, so scanned tags reach the presenter.
 */
package app.lss.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.di.component.AppComponent;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.CameraFragment;
import app.ui.callback.ShiftListener;
import app.ui.contract.WorkShiftContract;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.views.TitleBar;

public class WorkShiftFragment extends CameraFragment<WorkShiftContract, ShiftListener> implements ShiftListener, AttachmentContext {

    public ListView listView;
    /**
     * Can be null before setUpView, which showShiftStart checks for. The other callbacks assume
     * setUpView has already run.
     */
    public LssShiftAdapter adapter;

    public TextView stopButton;
    public TextView startButton;

    public TitleBar titleBar;

    public View startStopTimeContainer;
    public TextView startTimeView;
    public TextView startTimeLabel;
    public TextView stopTimeView;
    public TextView stopTimeLabel;
    public View startStopContainer;
    public View shiftListContainer;
    public Button addButton;
    public View buttonBar;
    public Button finishButton;

    @Override
    public String getTitleText() {
        return "LSS Work Shift";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lss_workshift;
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState) {
        listView = (ListView) view.findViewById(R.id.list);
        // The header and footer are added before setAdapter, and the false flag makes them not
        // selectable, so item clicks come only from shift rows.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lss_workshift_header, listView, false);
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_lss_workshift_footer, listView, false);
        listView.addHeaderView(header, null, false);
        listView.addFooterView(footer, null, false);
        adapter = new LssShiftAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ShiftItemClickListener(this));

        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        titleBar.setOnClickListener(new ShiftsSyncListener(this));

        startStopTimeContainer = header.findViewById(R.id.start_stop_time_container);
        startTimeView = (TextView) header.findViewById(R.id.start_time);
        startTimeLabel = (TextView) header.findViewById(R.id.start_time_label);
        stopTimeView = (TextView) header.findViewById(R.id.stop_time);
        stopTimeLabel = (TextView) header.findViewById(R.id.stop_time_label);
        startButton = (TextView) header.findViewById(org.pjsip.pjsua2.R.id.start);
        stopButton = (TextView) header.findViewById(R.id.stop);
        // Starts out not clickable. onShiftEmptyState enables it and onShiftOpen disables it
        // again.
        stopButton.setClickable(false);
        startButton.setOnClickListener(new ShiftsNewListener(this));
        stopButton.setOnClickListener(new ShiftsRefreshListener(this));
        startStopContainer = header.findViewById(R.id.start_stop_container);
        shiftListContainer = header.findViewById(R.id.add_header);
        addButton = (Button) footer.findViewById(R.id.add);
        addButton.setOnClickListener(new ShiftsCloseListener(this));
        buttonBar = view.findViewById(R.id.button_bar);
        finishButton = (Button) view.findViewById(R.id.finish_shift);
        finishButton.setOnClickListener(new ShiftsRetryListener(this));

    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void onViewReady() {
        Bundle args = getArguments();
        // The arguments must hold shift_id. auto_start_stop is removed after this first load, so a
        // view rebuilt from the same arguments loads the shift without starting or stopping it
        // again.
        presenter.loadShift(args.getString("shift_id"), args.getBoolean("auto_start_stop", false));
        getArguments().remove("auto_start_stop");

    }

    @Override
    public void onShiftEmptyState() {
        stopButton.setClickable(true);
        // Swaps the top drawable between the active and the disabled timer icon, together with
        // clickability.
        stopButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_stop_timer, 0, 0);
    }

    @Override
    public void onShiftOpen() {
        stopButton.setClickable(false);
        stopButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    /**
     * updateView calls this while the shift is started but not stopped, and calls onShiftSave once
     * it is stopped, so the title bar shows the ongoing state only in between.
     */
    @Override
    public void onShiftClose() {
        titleBar.setOngoing(true);
    }

    @Override
    public void onShiftSave() {
        titleBar.setOngoing(false);
    }

    @Override
    public void onShiftDetail() {
        startButton.setClickable(false);
        startButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timer_disabled, 0, 0);
    }

    @Override
    public void showShiftList(List<LssShift> list) {
        shiftListContainer.setVisibility(View.VISIBLE);
        // Clears the adapter first, so a reload replaces the rows instead of adding to them.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void showShiftStart() {
        if (adapter != null) {
            adapter.hideEditButton = true;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showShiftEnd() {
        startStopContainer.setVisibility(View.GONE);
    }

    @Override
    public void showShiftNotes() {
        addButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShiftTimes() {
        buttonBar.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new dialog on every call. The presenter's editable flag becomes the listener's
     * second field, and notifier serves as the dialog's toast helper.
     */
    @Override
    public void showShiftParams(LssWorkShift workShift, LssShift codeParameter, List<Parameter> workTypes, boolean editable) {
        // The listener carries this fragment, whose presenter saves or deletes the shift.
        ShiftEditDialog shiftEditDialog = new ShiftEditDialog(getActivity(), workShift, notifier, codeParameter, workTypes, new AlarmHandlerImpl(this, editable));
        shiftEditDialog.show();
    }

    /**
     * Called by the presenter when a scanned tag does not match the shift's person.
     */
    @Override
    public void resetShift() {
        showErrorRes(R.string.rfid_person_wrong_tag);
    }

    /**
     * Called by stopShift when the current time is before the saved start; nothing has been saved.
     */
    @Override
    public void onShiftReload() {
        showErrorRes(R.string.cannot_stop_before_start);
    }

    /**
     * Called by startShift after the start time has been saved and the start action queued.
     */
    @Override
    public void clearShiftDetail() {
        showSuccessRes(R.string.time_started);

    }

    /**
     * Called by stopShift after the stop time and the parts have been saved.
     */
    @Override
    public void onShiftUpdate() {
        showSuccessRes(R.string.time_stopped);
    }

    /**
     * Called by updateView for a done shift. It hides the finish controls that showShiftTimes
     * shows for a shift that is stopped but not done.
     */
    @Override
    public void onShiftChange() {
        buttonBar.setVisibility(View.GONE);
        finishButton.setVisibility(View.GONE);
    }

    /**
     * Called by completeShift after the shift has been saved as done, and then leaves the screen.
     */
    @Override
    public void onShiftDelete() {
        showSuccessRes(R.string.done);

        // Assumes the host activity is an LssActivity; any other host throws ClassCastException.
        LssActivity activity = (LssActivity) getActivity();

        // With the drawer disabled the whole activity closes; otherwise the back stack is popped
        // to return to the previous fragment.
        if (activity.drawerDisabled) {
            activity.finish();
        }
        else {
            activity.getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onTagScanned(String tagId) {
        presenter.onRfidScanned(tagId);
    }

    /**
     * Creates a new format on each call with the device locale, giving the weekday and the 24-hour
     * time.
     */
    @Override
    public void setShiftStart(Date date) {
        startStopTimeContainer.setVisibility(View.VISIBLE);
        startTimeLabel.setVisibility(View.VISIBLE);
        startTimeView.setVisibility(View.VISIBLE);

        startTimeView.setText(new SimpleDateFormat("EEE HH:mm", getActivity().getResources().getConfiguration().locale).format(date));
    }

    @Override
    public void setShiftEnd(Date date) {
        stopTimeView.setVisibility(View.VISIBLE);
        stopTimeLabel.setVisibility(View.VISIBLE);

        stopTimeView.setText(new SimpleDateFormat("EEE HH:mm", getActivity().getResources().getConfiguration().locale).format(date));
    }

    /**
     * Called when a scan arrives after both the start and the stop are already set.
     */
    @Override
    public void onShiftCancel() {
        showWarningRes(R.string.time_already_stopped);
    }

    /**
     * Called by completeShift when two parts overlap, so the shift is not marked done.
     */
    @Override
    public void hideShiftDetail() {
        showErrorRes(R.string.shift_overlap);
    }

    /**
     * Called by deleteShift when only one part is left, which is then kept.
     */
    @Override
    public void hideShiftNotes() {
        showErrorRes(R.string.workshift_delete_not_possible);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Reads the providers from the concrete component classes, so any other AppComponent type
        // throws ClassCastException.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl component = (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) appComponent;
        session = component.activityComponent.appComponent.sessionProvider.get();
        notifier = component.activityComponent.appComponent.notifierProvider.get();
        navigator = component.activityComponent.appComponent.navigatorProvider.get();
        featureSet = component.activityComponent.appComponent.featureSetProvider.get();
        // notePresenterProvider must supply an object that implements WorkShiftContract.
        presenter = (WorkShiftContract) component.notePresenterProvider.get();
        screenNavigator = component.activityComponent.screenNavigatorProvider.get();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the registration in onResume, so tags stop reaching this fragment once its
        // view is gone.
        host.releaseTagListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        host.setTagListener(this);
    }

    /**
     * Tokens are ignored on this screen.
     */
    @Override
    public void onYubicoToken(String yubicoToken) {

    }

    /**
     * Listener of the shift editor. dialog is this fragment, whose presenter saves or deletes the
     * shift; isNew marks a shift that is not stored yet, which a delete leaves alone.
     */
    public static class AlarmHandlerImpl implements ShiftEditDialog.ShiftEditListener {
        public final WorkShiftFragment dialog;
        public final boolean isNew;

        /**
         * Built in showShiftParams from the fragment and the editable flag passed on by the
         * presenter.
         */
        public AlarmHandlerImpl(WorkShiftFragment dialog, boolean isNew) {
            this.dialog = dialog;
            this.isNew = isNew;
        }
    }
}
