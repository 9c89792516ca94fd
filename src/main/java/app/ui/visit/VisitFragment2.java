/*
 * A screen for a single visit that implements DetailListener, so that its presenter (presenter2)
 * can change buttons, times, notes, the action list, the person list and dialogs through these
 * callbacks. setUpView looks up the views and wires their click listeners. onViewCreated then
 * passes the launch arguments to presenter2.loadVisit, so injectComponent must have set presenter2
 * by then. The action list uses an ActionListAdapter, whose flags several callbacks change before
 * they refresh it. Scanned tags arrive through the host's tag listener, which is registered in
 * onResume and released in onDestroyView.
 */
package app.ui.visit;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.activity.base.BaseActivity;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.dialog.DialogBuilder;
import app.renvedor.PermissionCallback;
import app.renvedor.PermissionDelegate;
import app.teltalor.EditActionDialog;
import app.teltalor.EditActionTimeDialog;
import app.presenter.camera.AttachmentContext;
import app.presenter.camera.CameraFragment;
import app.ui.callback.DetailListener;
import app.ui.feedback.VibrationHelper;
import app.ui.presenter.DetailPresenter;
import app.util.AppUtils;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Note;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.views.TitleBar;

public class VisitFragment2 extends CameraFragment<DetailPresenter, DetailListener> implements DetailListener, AttachmentContext {
    public ListView actionList;
    public TextView visitNameText;
    public ImageView relayIcon;
    public ImageView notesIcon;
    public TextView timeStartedText;
    public TextView timeStoppedText;
    public TextView timeColonText;
    public View recordRelayView;
    public View addNoteView;
    public TitleBar titleBar;
    public ImageView undoButton;
    public View rootView;
    public ActionListAdapter actionAdapter;
    public Button editVisitButton;
    public ImageView deviationsIcon;
    public TextView actionsHeader;
    public Button addButton;
    public View buttonBar;
    public Button startVisitButton;
    public ProgressDialog progressDialog;
    public View exceptionView;
    public TextView exceptionReasonText;


    /**
     * Copies the four launch extras into a new Bundle under the same keys that applyArguments
     * reads. A missing boolean extra becomes false and a missing string stays null.
     */
    public static Bundle intentToArguments(Intent intent) {
        Bundle arguments = new Bundle();
        arguments.putString("visit_id", intent.getStringExtra("visit_id"));
        arguments.putBoolean("auto_start_stop", intent.getBooleanExtra("auto_start_stop", false));
        arguments.putString("lock_address", intent.getStringExtra("lock_address"));
        arguments.putBoolean("lock_action_perf", intent.getBooleanExtra("lock_action_perf", false));
        return arguments;
    }

    @Override
    public void clearDetail() {
        buttonBar.setVisibility(View.VISIBLE);
        editVisitButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotes() {
        addNoteView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides recordRelayView, which onDetailEdit shows again. addNoteView is handled separately, by
     * showNotes and onDetailSelect.
     */
    @Override
    public void hideNotes() {
        recordRelayView.setVisibility(View.GONE);
    }

    /**
     * Reveals the coop block, picks the active or alternate icon and sets the name. Each call
     * attaches a new call-button listener, which replaces the previous one.
     */
    @Override
    public void setDetailField(String text, boolean active) {
        rootView.findViewById(R.id.coop).setVisibility(View.VISIBLE);
        ((ImageView) rootView.findViewById(R.id.coop_icon)).setImageResource(active ? R.drawable.ic_coop : R.drawable.ic_coop_alt);
        ((TextView) rootView.findViewById(R.id.coop_name)).setText(text);
        rootView.findViewById(R.id.call_button).setOnClickListener(new RCancelClickListener(this));
    }

    @Override
    public void onDetailLoaded() {
        buttonBar.setVisibility(View.VISIBLE);
        notesIcon.setVisibility(View.VISIBLE);
        notesIcon.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public void onDetailError() {
        showErrorRes(R.string.no_actions_selected);
    }

    @Override
    public void showAddress() {
        actionAdapter.hideEditActions();
    }

    @Override
    public void showPhone() {
        titleBar.setOngoing(true);
    }

    /**
     * The null check covers calls made before setUpView has created the adapter. The actions
     * header appears only when the adapter holds at least one action.
     */
    @Override
    public void hideAddress() {
        if (actionAdapter != null) {
            actionAdapter.hideEditActions();
            if (actionAdapter.getCount() > 0) {
                actionsHeader.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hidePhone() {
        addButton.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new SecondaryActionListener(this));
    }

    @Override
    public void showActionDetail(Action action, EditActionTimeDialog.ActionValueListener actionValueListener) {
        new EditActionTimeDialog((BaseActivity) getActivity(), action, actionValueListener).show();
    }

    /**
     * Gives a click vibration and then shows the visit-done success message.
     */
    @Override
    public void showCloseButton() {
        VibrationHelper.vibratePattern(getActivity(), VibrationHelper.CLICK_PATTERN);
        showSuccessRes(R.string.visit_done);
    }

    @Override
    public void hideCloseButton() {
        actionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSaveButton() {
        visitNameText.setVisibility(View.GONE);
    }

    @Override
    public void hideSaveButton() {
        undoButton.setVisibility(View.VISIBLE);
    }

    /**
     * Resource id 0 means no drawable, so the edit icon sits at the end of the text only when
     * isNote is true. The text is bold when non-empty and normal when null or empty.
     */
    @Override
    public void setNoteText(String noteText, boolean isNote) {
        visitNameText.setText(noteText);
        visitNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isNote ? R.drawable.ic_list_item_edit : 0, 0);

        if (!TextUtils.isEmpty(noteText)) {
            visitNameText.setTypeface(null, Typeface.BOLD);
        } else {
            visitNameText.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void setTitleText(String text) {
        rootView.findViewById(R.id.visit_desc).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.visit_desc_text)).setText(text);
    }

    /**
     * Sets hideDoneIcons, which wins over the showDoneIcons flag that showLoadingDetail sets,
     * because the adapter applies it last. Neither flag is ever reset.
     */
    @Override
    public void showEmptyDetail() {
        actionAdapter.hideDoneIcons = true;
        actionAdapter.notifyDataSetChanged();
    }

    /**
     * Picks the title bar colour and clears the ongoing state that showPhone turns on.
     */
    @Override
    public void setDetailEnabled(boolean enabled) {
        titleBar.setDefaultColor(enabled ? R.color.button_blue_color_active : R.color.patient_info_bg);
        titleBar.setOngoing(false);
    }

    /**
     * This callback and the next two only pass one fixed string resource to the base class's
     * message helpers.
     */
    @Override
    public void showNoteDialog() {
        showInfoRes(R.string.missing_phone_number);
    }

    @Override
    public void dismissNoteDialog() {
        showErrorRes(R.string.cant_change_planned);
    }

    @Override
    public void onNoteSaved() {
        showErrorRes(R.string.must_choose_person);
    }


    @Override
    public void showLoadingDetail() {
        actionAdapter.showDoneIcons = true;
        actionAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves the screen through the activity's normal back handling.
     */
    @Override
    public void onDetailShown() {
        getActivity().onBackPressed();
    }

    /**
     * textId must be a string resource id, because it is resolved through getString. Yes goes to
     * RUploadClickListener and No to OwnerUpdateClickListener.
     */
    @Override
    public void setDetailIndex(int textId) {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleRes(R.string.visit);
        dialog.setMessage(dialog.context.getString(textId));
        dialog.setPrimaryButton(R.string.yes, new RUploadClickListener(this));
        dialog.setSecondaryButton(R.string.no, new OwnerUpdateClickListener(this));
        dialog.show();
    }

    public void showVisitException(String reason) {
        exceptionReasonText.setText(reason);
        exceptionView.setVisibility(View.VISIBLE);
    }

    /**
     * The patterns use a fixed US locale. A time of 9:05 shows as 09:05, and the date shows day
     * then month with no leading zeros. The stop-time field is hidden.
     */
    @Override
    public void showDetailRange(Date date, String personName, String visitName) {
        rootView.findViewById(R.id.next_visit).setVisibility(View.VISIBLE);
        Locale locale = Locale.US;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", locale);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d/M", locale);
        ((TextView) rootView.findViewById(R.id.next_visit_start)).setText(timeFormat.format(date));
        ((TextView) rootView.findViewById(R.id.next_visit_stop)).setVisibility(View.GONE);
        ((TextView) rootView.findViewById(R.id.next_visit_date)).setText(dateFormat.format(date));
        ((TextView) rootView.findViewById(R.id.next_visit_name)).setText(visitName);
        ((TextView) rootView.findViewById(R.id.next_visit_person)).setText(personName);
    }

    /**
     * Each Note is wrapped in a NoteGroup for the expandable list, with the default group arrow
     * removed. An empty list still opens the dialog, with no rows in it.
     */
    @Override
    public void showNoteList(List<Note> notes) {
        ArrayList<NoteGroup> noteItems = new ArrayList<>();
        for (Note note : notes) {
            noteItems.add(new NoteGroup(note));
        }
        NoteExpandableAdapter noteAdapter = new NoteExpandableAdapter(getActivity(), noteItems);
        ExpandableListView notesView = new ExpandableListView(getActivity());
        notesView.setGroupIndicator(null);
        notesView.setAdapter(noteAdapter);
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleRes(R.string.notes_title);
        dialog.contentView.addView(notesView);
        dialog.setCancelButton(R.string.close, null);
        dialog.show();
    }

    /**
     * Hides the relay icon, which onDetailClosed shows again and wires to
     * VisitDialogClickListener.
     */
    @Override
    public void hideLoadingDetail() {
        relayIcon.setVisibility(View.GONE);
    }

    @Override
    public void showDetailMessage(String message) {
        showVisitException(message);
    }

    /**
     * Hides the stop time. So if both times are needed, the start must be set before the end,
     * which setDetailRange does.
     */
    @Override
    public void setDetailStart(Date start) {
        timeStoppedText.setVisibility(View.GONE);
        String text = AppUtils.formatDateTime(start);
        timeStartedText.setText(text);
        timeStartedText.setVisibility(View.VISIBLE);
        timeColonText.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDetailClosed() {
        buttonBar.setVisibility(View.VISIBLE);
        relayIcon.setVisibility(View.VISIBLE);
        relayIcon.setOnClickListener(new VisitDialogClickListener(this));
    }

    @Override
    public void setDetailEnd(Date end) {
        String timeStopped = AppUtils.formatDateTime(end);
        timeStoppedText.setText(timeStopped);
        timeStoppedText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetailRefresh() {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setTitleRes(R.string.visit_exception);
        dialog.setMessageRes(R.string.visit_exception_reason);
        dialog.setDefaultCancel();
        dialog.setSecondaryButton(R.string.canceled, new OwnerClickListener(this));
        dialog.setPrimaryButton(R.string.missed, new VisitClickListener(this));
        dialog.show();
    }

    /**
     * Shows the start button with the start-visit background and RRetryClickListener.
     * onDetailCancel reuses the same button with the stop background and OperationClickListener.
     */
    @Override
    public void onDetailDismiss() {
        buttonBar.setVisibility(View.VISIBLE);
        startVisitButton.setVisibility(View.VISIBLE);
        startVisitButton.setBackgroundResource(R.drawable.selector_start_visit);
        startVisitButton.setOnClickListener(new RRetryClickListener(this));
    }

    @Override
    public void showDetailTitle(String titleText) {
        rootView.findViewById(R.id.temp_desc).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.visit_temp_desc_text)).setText(titleText);
    }

    /**
     * The order matters: setDetailStart hides timeStoppedText, so the end time is set and shown
     * after it.
     */
    @Override
    public void setDetailRange(Date start, Date end) {
        setDetailStart(start);
        String timeStopped = AppUtils.formatDateTime(end);
        timeStoppedText.setText(timeStopped);
        timeStoppedText.setVisibility(View.VISIBLE);
    }

    /**
     * Vibrates for 100 milliseconds and then shows the visit-started message.
     */
    @Override
    public void hideDetailTitle() {
        VibrationHelper.vibrate(getActivity(), 100L);
        showInfoRes(R.string.visit_started);
    }

    @Override
    public void onDetailBack() {
        editVisitButton.setVisibility(View.GONE);
    }

    /**
     * clear() runs first because setActions adds to the existing items. The list height is fitted
     * again after every content change, as it also is in selectDetailAction.
     */
    @Override
    public void showDetailActions(List<Action> actions, boolean showHeaders) {
        actionAdapter.clear();
        actionAdapter.setActions(actions, showHeaders);
        AppUtils.fitListViewHeight(actionList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        host.releaseTagListener(this);
    }

    /**
     * Registered again on every resume and released only in onDestroyView.
     */
    @Override
    public void onResume() {
        super.onResume();
        host.setTagListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyArguments(getArguments());
    }

    /**
     * After loading, the three one-time keys are removed, so the arguments keep only visit_id. If
     * applyArguments runs again on the same bundle, loadVisit gets false and null for those three
     * values.
     */
    public final void applyArguments(Bundle arguments) {
        presenter2.loadVisit(arguments.getString("visit_id"),
                arguments.getBoolean("auto_start_stop"),
                arguments.getString("lock_address"),
                arguments.getBoolean("lock_action_perf"));
        arguments.remove("auto_start_stop");
        arguments.remove("lock_address");
        arguments.remove("lock_action_perf");
    }

    @Override
    public void onDetailSave() {
        // INVISIBLE keeps the icon's layout space. onDetailPrev shows the icon again.
        deviationsIcon.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetailCancel() {
        buttonBar.setVisibility(View.VISIBLE);
        startVisitButton.setVisibility(View.VISIBLE);
        startVisitButton.setBackgroundResource(R.drawable.selector_stop_visit);
        startVisitButton.setOnClickListener(new OperationClickListener(this));
    }

    /**
     * When allowNewPerson is true the add button is hidden. Otherwise it gets RetryClickListener,
     * and a bottom-rounded background when persons are listed above it or a fully rounded one when
     * the list is empty. The title bar's click listener is removed.
     */
    @Override
    public void showPersons(RealmResults<Person> persons, boolean allowNewPerson, List<Person> currentPersons) {
        View personsView = rootView.findViewById(R.id.grouped_visit);
        personsView.setVisibility(View.VISIBLE);

        Button addPersonButton = (Button) personsView.findViewById(R.id.add_person);
        if (allowNewPerson) {
            addPersonButton.setVisibility(View.GONE);
        } else {
            addPersonButton.setOnClickListener(new RetryClickListener(this));

            if (persons.size() > 0) {
                addPersonButton.setBackgroundResource(R.drawable.rounded_corner_bottom_blue_bg);
            } else {
                addPersonButton.setBackgroundResource(R.drawable.rounded_corner_blue_bg_big);
            }
        }

        ListView personsList = (ListView) personsView.findViewById(R.id.persons_list);
        PersonListAdapter personAdp = new PersonListAdapter(getActivity(), persons, currentPersons);
        personsList.setAdapter(personAdp);
        personsList.setOnItemClickListener(new PersonItemClickListener(this, personAdp));
        titleBar.setOnClickListener(null);
        AppUtils.fitListViewHeight(personsList);
    }

    /**
     * rootView is stored first because every lookup below goes through it. Other callbacks use
     * these views and actionAdapter without null checks (hideAddress is the one exception), so
     * they rely on this method having run.
     */
    @Override
    public void setUpView(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        editVisitButton = (Button) rootView.findViewById(R.id.edit_visit_button);
        editVisitButton.setOnClickListener(new RClickListener(this));
        actionList = (ListView) this.rootView.findViewById(R.id.list);
        actionAdapter = new ActionListAdapter(getActivity());
        actionList.setAdapter(actionAdapter);
        actionList.setOnItemClickListener(new ActionItemClickListener());
        AppUtils.fitListViewHeight(actionList);
        titleBar = (TitleBar) this.rootView.findViewById(R.id.titlebar);
        titleBar.setOnClickListener(new OwnerActionClickListener(this));
        timeStartedText = (TextView) this.rootView.findViewById(R.id.time_started);
        timeStoppedText = (TextView) this.rootView.findViewById(R.id.time_stopped);
        timeColonText = (TextView) this.rootView.findViewById(R.id.time_colon);
        visitNameText = (TextView) this.rootView.findViewById(R.id.visit_name);
        visitNameText.setOnClickListener(new OwnerFetchClickListener(this));
        relayIcon = (ImageView) this.rootView.findViewById(R.id.relay);
        notesIcon = (ImageView) this.rootView.findViewById(R.id.notes);
        recordRelayView = this.rootView.findViewById(R.id.record_relay);
        recordRelayView.setOnClickListener(new AudioPermissionClickListener(this));
        addNoteView = this.rootView.findViewById(R.id.add_note);
        addNoteView.setOnClickListener(new OwnerTapListener(this));
        undoButton = (ImageView) this.rootView.findViewById(R.id.undo_button);
        undoButton.setOnClickListener(new ActionListener(this));
        deviationsIcon = (ImageView) this.rootView.findViewById(R.id.deviations);
        deviationsIcon.setOnClickListener(new RSendClickListener(this));
        actionsHeader = (TextView) this.rootView.findViewById(R.id.actions_header);
        addButton = (Button) this.rootView.findViewById(R.id.add);
        buttonBar = this.rootView.findViewById(R.id.button_bar);
        startVisitButton = (Button) this.rootView.findViewById(R.id.start_visit);
        exceptionView = this.rootView.findViewById(R.id.visit_exception);
        exceptionReasonText = (TextView) this.rootView.findViewById(R.id.exception_reason);
    }


    @Override
    public void onDetailSelect() {
        addNoteView.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled, so the back key leaves it open. It is kept in progressDialog
     * so that onDetailRedo can dismiss it.
     */
    @Override
    public void onDetailConfirm() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getActivity().getString(R.string.finding_lock));
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(R.string.cancel), new DialogConfirmListener(this));
        progressDialog.show();
    }

    @Override
    public void onDetailNext() {
        addButton.setVisibility(View.GONE);
    }

    @Override
    public void showDetailInfo(AddNoteDialog.NoteSendCallback noteSendCallback) {
        new AddNoteDialog((BaseActivity) getActivity(), noteSendCallback).show();
    }

    /**
     * Casts to the concrete screen component, so any other Marker type fails. Fills the base
     * class's service fields and presenter2 from the component's providers.
     */
    @Override
    public void injectComponent(Marker component) {
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponent = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
        session = screenComponent.subComponent.appComponent.dataStore.get();
        notifier = screenComponent.subComponent.appComponent.preferenceStore.get();
        settings = screenComponent.subComponent.appComponent.eventBus.get();
        tracker = screenComponent.subComponent.appComponent.appInfo.get();
        presenter2 = (DetailPresenter) screenComponent.visitPresenterProvider.get();
        uiHandler = screenComponent.subComponent.accessPolicy.get();
    }

    /**
     * INVISIBLE keeps the start button's space, while the button bar is removed from the layout.
     */
    @Override
    public void onDetailDelete() {
        buttonBar.setVisibility(View.GONE);
        startVisitButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDetailUndo() {
        DialogBuilder dialog = new DialogBuilder(getActivity());
        dialog.setMessageRes(R.string.lock_missing);
        dialog.setDefaultCancel();
        dialog.show();
    }

    /**
     * Does nothing if no progress dialog has been created or it is no longer showing.
     */
    @Override
    public void onDetailRedo() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onYubicoToken(String yubicoToken) {

    }

    /**
     * A scanned tag (NFC or RFID) goes to the presenter, which starts or stops the visit when it
     * belongs to the visit's person.
     */
    @Override
    public void onTagScanned(String tagId) {
        presenter2.onIdentifierScanned(tagId);
    }

    /**
     * Returns a fixed literal that is not taken from resources.
     */
    @Override
    public String getTitleText() {
        return "Visit";
    }

    @Override
    public void showDetailOptions(Action action, EditActionDialog.ActionListener actionListener, boolean allowDontWant, boolean allowComeLater) {
        new EditActionDialog((BaseActivity) getActivity(), action, actionListener, allowDontWant, allowComeLater).show();
    }

    @Override
    public void onDetailReset() {
        showErrorRes(R.string.rfid_person_wrong_tag);
    }

    @Override
    public void onDetailEdit() {
        recordRelayView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    @Override
    public void onDetailPrev() {
        buttonBar.setVisibility(View.VISIBLE);
        deviationsIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the action from the adapter, redraws the rows and fits the list height to the
     * smaller count.
     */
    @Override
    public void selectDetailAction(Action action) {
        actionAdapter.remove(action);
        actionAdapter.notifyDataSetChanged();
        AppUtils.fitListViewHeight(actionList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_visit;
    }

    /**
     * Passes the tapped action and the adapter's current row count to the presenter.
     */
    public class ActionItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            Action action = (Action) actionAdapter.getItem(position);
            DetailPresenter presenter = presenter2;
            presenter.onActionCountChanged(action, actionAdapter.getCount());
        }
    }

    @Override
    public void showDetailSummary(PermissionCallback callback) {
        // Android 12 (API 31) brought in the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions, so newer devices ask for those through a LocationPermissionCallback
        // wrapper. Older devices ask for fine location and get the callback directly.
        if (Build.VERSION.SDK_INT >= 31) {
            PermissionDelegate.requestPermissions(getActivity(), R.string.locks_need_bluetooth_permission, AppUtils.listOf(new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}), new LocationPermissionCallback(this, callback));
        } else {
            PermissionDelegate.requestPermission(getActivity(), R.string.locks_need_location_permission, Manifest.permission.ACCESS_FINE_LOCATION, callback);
        }
    }
}
