/*
 * Visit screen built on CameraFragment, driven by a VisitContract presenter. injectComponent fills
 * the dependencies, setUpView attaches one listener object per clickable view, and onViewCreated
 * asks the presenter to load the visit named by the visit_id argument. The presenter then calls
 * back through VisitListener methods that fill the texts and the action list, toggle views, or
 * open dialogs for visit times, actions and signing. The saved flag set by SaveClickListener is
 * reported inverted when the fragment detaches.
 */
package app.ui.visit;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import app.activity.base.BaseActivity;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.lss.note.AddNoteDialog;
import app.presenter.camera.CameraFragment;
import app.ui.callback.VisitListener;
import app.contract.ui.VisitContract;
import app.teltalor.EditActionDialog;
import app.teltalor.EditActionTimeDialog;
import app.util.AppUtils;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.views.TitleBar;

public class VisitFragment
        extends CameraFragment<VisitContract, VisitListener>
        implements VisitListener {

    public View rootView;
    public TitleBar titleBar;
    public TextView visitNameView;
    public TextView startTimeView;
    public TextView stopTimeView;
    public View startStopTimeLayout;
    public TextView exceptionNameView;
    public ListView actionList;
    public ActionListAdapter adapter;
    public Button addButton;
    /**
     * Set to true by SaveClickListener; this class never writes it and only reads it in onDetach.
     */
    public boolean saved;
    public Button approveButton;
    public Button saveButton;
    /**
     * This is app.lss.note.AddNoteDialog, the imported type, which shadows the same-package
     * AddNoteDialog; within this class it is non-null only between showVisitInfo and onVisitEnd.
     */
    public AddNoteDialog signDialog;

    /**
     * Throws ClassCastException unless the component is a ScreenComponentImpl whose uploadQueueRef
     * yields a VisitContract; each dependency is taken from its provider's get().
     */
    @Override
    public void injectComponent(Marker component) {
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl component2 = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
        this.session = component2.subComponent.appComponent.dataStore.get();
        this.notifier = component2.subComponent.appComponent.preferenceStore.get();
        this.settings = component2.subComponent.appComponent.eventBus.get();
        this.tracker = component2.subComponent.appComponent.appInfo.get();
        this.presenter = (VisitContract) component2.uploadQueueRef.get();
        this.uiHandler = component2.subComponent.accessPolicy.get();
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_fragment_visit;
    }

    /**
     * Sends true unless the save button was clicked during this fragment's life, after
     * super.onDetach has run.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.onRestoreChanged(!saved);
    }

    /**
     * Expects arguments holding a visit_id string; without any arguments getArguments() returns
     * null and this call throws NullPointerException.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        presenter.loadVisit(arguments.getString("visit_id"));
    }

    @Override
    public String getTitleText() {
        return "Visit";
    }

    @Override
    public void setUpView(View rootView, Bundle savedInstanceState) {
        this.rootView = rootView;
        titleBar = rootView.findViewById(R.id.titlebar);
        visitNameView = rootView.findViewById(R.id.visit_name);
        visitNameView.setOnClickListener(new EClickListener(this));

        actionList = rootView.findViewById(R.id.list);
        adapter = new ActionListAdapter(getActivity());
        actionList.setAdapter(adapter);
        actionList.setOnItemClickListener(new ItemClickListener());

        addButton = rootView.findViewById(R.id.add);
        addButton.setOnClickListener(new VisitViewClickListener(this));

        titleBar = rootView.findViewById(R.id.titlebar);
        titleBar.setOnClickListener(new EUploadClickListener(this));

        startTimeView = rootView.findViewById(R.id.time_started);
        stopTimeView = rootView.findViewById(R.id.time_stopped);
        startStopTimeLayout = rootView.findViewById(R.id.start_stop_time);
        startStopTimeLayout.setOnClickListener(new VisitCloseClickListener(this));
        exceptionNameView = rootView.findViewById(R.id.exception_name);
        exceptionNameView.setOnClickListener(new ExceptionDialogClickListener(this));

        saveButton = rootView.findViewById(R.id.save_visit);
        saveButton.setOnClickListener(new SaveClickListener(this));
        approveButton = rootView.findViewById(R.id.approve_visit);
        approveButton.setOnClickListener(new VisitActionClickListener(this));
    }

    /**
     * Opens an EditVisitTimeDialog instead of filling fields; notifier receives its order error,
     * and DialogCallback carries saved times to presenter.onVisitTimeChanged via
     * VisitTimeSaveListener.
     */
    @Override
    public void showVisit(Visit visit) {
        new EditVisitTimeDialog(getActivity(), notifier, visit, new DialogCallback(this)).show();
    }

    @Override
    public void setTitle(String title) {
        titleBar.setTitle(title);
    }

    /**
     * Keeps the dialog in signDialog so onVisitEnd can dismiss it later.
     */
    @Override
    public void showVisitInfo(AddNoteDialog.NoteListener listener) {
        signDialog = new AddNoteDialog(getActivity(), listener, R.string.sign_visits);
        signDialog.show();
    }

    @Override
    public void setVisitEnd(Date date) {
        stopTimeView.setText(AppUtils.formatDateTime(date));
    }

    /**
     * Clears the reference after dismissing through the dialog's inner dialog, so a repeated call
     * does nothing.
     */
    @Override
    public void onVisitEnd() {
        if (signDialog != null) {
            signDialog.dialog.dismiss();
            signDialog = null;
        }
    }

    @Override
    public void onVisitStart() {
        showInfoRes(R.string.approving_visits);
    }

    @Override
    public void setVisitBusy(boolean isBusy) {
        exceptionNameView.setVisibility(isBusy ? View.VISIBLE : View.GONE);
    }

    /**
     * The edit icon is set on every call; a null or empty title is drawn in normal weight and any
     * other title in bold.
     */
    @Override
    public void showVisitTitle(String title) {
        visitNameView.setText(title);
        visitNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_list_item_edit, 0);
        if (!TextUtils.isEmpty(title)) {
            visitNameView.setTypeface(null, Typeface.BOLD);
        } else {
            visitNameView.setTypeface(null, Typeface.NORMAL);
        }
    }

    @Override
    public void showVisitNote(String note) {
        exceptionNameView.setText(note);
    }

    @Override
    public void setVisitStart(Date date) {
        startTimeView.setText(AppUtils.formatDateTime(date));
    }

    /**
     * Hidden with GONE, so the approve button frees its layout space when disabled.
     */
    @Override
    public void setVisitEnabled(boolean visitEnabled) {
        if (visitEnabled) {
            approveButton.setVisibility(View.VISIBLE);
        } else {
            approveButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onVisitUpdate() {
        showErrorRes(R.string.missing_password);
    }

    /**
     * Which error shows depends on the app-wide settings: external login uses the invalid-username
     * text, otherwise invalid-password. TESApp.appComponent must be an AppComponentImpl for the
     * cast.
     */
    @Override
    public void onVisitCancel() {
        showErrorRes(((AppComponentImpl) TESApp.appComponent).getApplicationSettings().isExternalLogin() ?
                R.string.inactivity_invalid_username : R.string.inactivity_invalid_password);
    }

    /**
     * Replaces all rows, then sets showHeaders before notifyDataSetChanged so the refresh sees the
     * new header choice.
     */
    @Override
    public void showVisitActions(List<Action> actions, boolean showPerformerNames) {
        adapter.clear();
        adapter.addAll(actions);
        adapter.showHeaders = showPerformerNames;
        adapter.notifyDataSetChanged();
        // Called last, once the adapter holds the new rows.
        AppUtils.fitListViewHeight(actionList);
    }

    /**
     * ArrayAdapter.remove drops the first item equal to action; the list is then refreshed and
     * refit as in showVisitActions.
     */
    @Override
    public void selectVisitAction(Action action) {
        adapter.remove(action);
        adapter.notifyDataSetChanged();
        AppUtils.fitListViewHeight(actionList);
    }

    @Override
    public void clearVisit() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Both dialog methods cast getActivity() to BaseActivity, so the host activity must be one.
     */
    @Override
    public void showVisitAction(Action action, EditActionTimeDialog.ActionValueListener listener) {
        new EditActionTimeDialog((BaseActivity) getActivity(), action, listener).show();
    }

    @Override
    public void showVisitDetail(
            Action action,
            EditActionDialog.ActionListener listener,
            boolean showUndoButton,
            boolean canClearTime)
    {
        new EditActionDialog((BaseActivity) getActivity(), action, listener, showUndoButton, canClearTime).show();
    }

    /**
     * Inner class so it reaches this fragment's adapter and presenter; it passes the clicked
     * Action and the current row count.
     */
    public class ItemClickListener implements android.widget.AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Action action = (Action) adapter.getItem(position);
            presenter.onActionClicked(action, adapter.getCount());
        }
    }
}
