/*
 * Base fragment for a timeline of visits with an approval flow. A presenter drives it through the
 * StatusListener methods. setStatus picks the floating approve and cancel buttons, or opens a
 * signing note dialog, from the approval status. While approval or signing is in progress, it adds
 * extra bottom padding to the list. paddingApplied makes sure that padding is added and removed
 * only once, and onPause takes it off. showStatusList fills the adapter and switches between the
 * list and the empty view. Pull-to-refresh stays disabled until showConnecting is called.
 */
package app.timeline;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.lss.note.AddNoteDialog;
import app.presenter.camera.BaseMvpFragment;
import app.schedule.VisitItem;
import app.ui.callback.StatusListener;
import app.ui.presenter.ApproveView;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.views.TitleBar;

public abstract class TimelineFragment<T extends ApproveView<V>, V extends StatusListener> extends BaseMvpFragment<T, V> implements StatusListener
{
    public RecyclerView recyclerView;
    public TimelineAdapter adapter;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeContainer;
    public SwipeRefreshLayout emptySwipe;
    public FloatingActionButton approveButton;
    public FloatingActionButton cancelButton;
    public AddNoteDialog approvalDialog;
    public TextView emptyText;
    /**
     * Must be set before setUpView runs, since only setUpView reads it.
     */
    public boolean hideTitleBar = false;
    public TitleBar titleBar;

    public List<VisitItem> visits;
    /**
     * True while the extra bottom padding is on the list. setStatus, removePadding and onPause all
     * keep this flag and the padding in step.
     */
    public boolean paddingApplied = false;

    @Override
    public void setUpView(View view, Bundle savedInstanceState)
    {
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        emptySwipe = view.findViewById(R.id.empty_swipe);
        emptySwipe.setOnRefreshListener(presenter::refresh);

        progressBar = view.findViewById(R.id.loading);

        adapter = new TimelineAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.presenter = this;
        // The adapter calls back into this fragment, both as its presenter and through the
        // listener that ApproveAdapterListenerFactory builds from it.
        adapter.callback = new ApproveAdapterListenerFactory(this);

        emptyText = view.findViewById(R.id.empty);

        swipeContainer = view.findViewById(R.id.swipe_container);
        // Both swipe layouts start disabled, and showConnecting enables them.
        swipeContainer.setEnabled(false);
        emptySwipe.setEnabled(false);
        swipeContainer.setOnRefreshListener(presenter::refresh);

        titleBar = view.findViewById(R.id.titlebar);

        if(hideTitleBar)
        {
            titleBar.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)swipeContainer.getLayoutParams();
            // The title bar is gone, so the list's top margin is cleared. showTitleBar restores
            // it.
            params.topMargin = 0;
        }

        approveButton = view.findViewById(R.id.approveButton);
        approveButton.setOnClickListener(new ApproveClickListener(this));
        // The tag mirrors the button's visibility, and setButtonVisible keeps it updated from here
        // on.
        approveButton.setTag(R.id.show_timeline_fab, false);

        cancelButton = view.findViewById(R.id.cancelApproveButton);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        cancelButton.setTag(R.id.show_timeline_fab, false);
    }

    @Override
    public void onViewReady()
    {
        Bundle args = getArguments();
        if(args != null)
        {
            // A missing "approve_mode" flag, or missing arguments, start without approval mode.
            presenter.onStartApproval(args.getBoolean("approve_mode", false));
        }
        else
        {
            presenter.onStartApproval(false);
        }
    }

    @Override
    public boolean isResumable() { return false; }

    @Override
    public int getLayoutId() { return R.layout.fragment_timeline; }

    @Override
    public String getTitleText()
    {
        return "Timeline";
    }

    @Override
    public void setSignal(int percent)
    {
        titleBar.setTitle(percent);
        // Showing the title also restores the list's top margin below the bar.
        showTitleBar();
    }

    @Override
    public void setStatusText(String status)
    {
        titleBar.setTitle(status);
        showTitleBar();
    }

    @Override
    public void setStatus(ApprovalState.ApprovalStatus approvedStatus)
    {
        ApprovalState.ApprovalStatus signing = ApprovalState.ApprovalStatus.SIGNING_ONGOING;

        // Buttons are chosen by the ordinal of the approval status
        switch(approvedStatus.ordinal())
        {
            case 1:
                setButtonVisible(cancelButton, View.GONE);
                approveButton.setImageResource(R.drawable.ic_calendar_check_white_24dp);
                setButtonVisible(approveButton, View.VISIBLE);
                break;
            case 2:
                setButtonVisible(cancelButton, View.VISIBLE);
                approveButton.setImageResource(R.drawable.ic_check_white_24dp);
                setButtonVisible(approveButton, View.VISIBLE);
                break;
            case 3:
                if(approvalDialog != null)
                {
                    // Any earlier note dialog is dismissed first, so only one signing dialog is
                    // open. Its result goes to presenter::sign.
                    approvalDialog.dialog.dismiss();
                }
                approvalDialog = new AddNoteDialog(getActivity(), presenter::sign, R.string.sign_visits);
                approvalDialog.show();
                setButtonVisible(cancelButton, View.VISIBLE);
                approveButton.setImageResource(R.drawable.ic_check_white_24dp);
                setButtonVisible(approveButton, View.VISIBLE);
                break;
            default:
                setButtonVisible(cancelButton, View.GONE);
                approveButton.setImageResource(R.drawable.ic_calendar_check_white_24dp);
                setButtonVisible(approveButton, View.GONE);
                break;
        }

        boolean shouldAddPadding = approvedStatus == ApprovalState.ApprovalStatus.APPROVAL_ONGOING
                || approvedStatus == signing;

        if(shouldAddPadding && !paddingApplied)
        {
            int startPadding = Math.max(recyclerView.getPaddingStart(),recyclerView.getPaddingLeft());
            int endPadding = Math.max(recyclerView.getPaddingEnd(), recyclerView.getPaddingRight());
            int topPadding = recyclerView.getPaddingTop();

            // 150 dp converted to pixels, with 160 dpi as the baseline. For example, densityDpi
            // 480 gives 480 / 160 * 150 = 450 px added to the existing bottom padding.
            int bottomPadding = recyclerView.getPaddingBottom() + Math.round(getResources().getDisplayMetrics().densityDpi / 160f * 150);
            recyclerView.setPadding(startPadding, topPadding, endPadding, bottomPadding);

            paddingApplied = true;
        }
        else if(paddingApplied && !shouldAddPadding)
        {
            removePadding();
        }

        // Rows are redrawn because their look can depend on the new approval status.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setVolume(int volumeDescription)
    {
        // Sets the empty-view text from a string resource id.
        emptyText.setText(volumeDescription);
    }

    @Override
    public void setBattery(int batteryLevel)
    {
        // Scrolls the list so the item at the given adapter position is visible.
        recyclerView.scrollToPosition(batteryLevel);
    }

    @Override
    public void showConnecting()
    {
        emptySwipe.setEnabled(true);
        // Turns on pull-to-refresh for both the list and the empty view.
        swipeContainer.setEnabled(true);
    }

    @Override
    public void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected()
    {
        // Shows the schedule-refresh failure message.
        showErrorRes(R.string.schedule_refresh_failed);
    }

    @Override
    public void onDisconnected()
    {
        // Stops the refresh spinner on both layouts.
        emptySwipe.setRefreshing(false);
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void onReconnecting()
    {
        // Shows the schedule-refresh success message.
        showSuccessRes(R.string.schedule_refresh_success);
    }

    @Override
    public void onResume2()
    {
        // The error text depends on the login mode: an invalid username for external login, an
        // invalid password otherwise.
        showErrorRes(((AppComponentImpl) TESApp.appComponent).applicationSettings().isExternalLogin() ?
                R.string.inactivity_invalid_username : R.string.inactivity_invalid_password);
    }

    @Override
    public void onPause2()
    {
        showErrorRes(R.string.missing_password);
    }

    @Override
    public void clearStatus()
    {
        showInfoRes(R.string.cant_open_this);
    }

    @Override
    public void showStatusList(List<VisitItem> visits)
    {
        adapter.items.clear();
        adapter.items.addAll(visits);
        adapter.notifyDataSetChanged();

        // An empty list shows the empty swipe layout in place of the list.
        if(visits.size() == 0)
        {
            swipeContainer.setVisibility(View.GONE);
            emptySwipe.setVisibility(View.VISIBLE);
        }
        else
        {
            emptySwipe.setVisibility(View.GONE);
            swipeContainer.setVisibility(View.VISIBLE);
            // The current item is selected only when this fragment is a TimelineInjector.
            if(this instanceof TimelineInjector)
            {
                presenter.selectCurrentItem(visits);
            }
        }

        // The last list shown is kept in visits.
        this.visits = visits;
    }

    @Override
    public void showOnline()
    {
        if(approvalDialog != null)
        {
            approvalDialog.dialog.dismiss();
            // Clearing the reference means a later setStatus will not try to dismiss this dialog
            // again.
            approvalDialog = null;
        }
    }

    @Override
    public void showOffline()
    {
        showInfoRes(R.string.approving_visits);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(paddingApplied)
        {
            // Removing the padding and clearing the flag means that, after resuming, the next
            // in-progress status adds the extra padding back exactly once.
            removePadding();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Nothing extra is saved, so visits and paddingApplied are not restored with the state.
        super.onSaveInstanceState(outState);
    }

    public final void removePadding()
    {
        int endPadding = Math.max(recyclerView.getPaddingEnd(), recyclerView.getPaddingRight());
        int startPadding = Math.max(recyclerView.getPaddingStart(), recyclerView.getPaddingLeft());
        int topPadding = recyclerView.getPaddingTop();

        // Subtracts the same density-scaled 150 dp that setStatus added. Callers check
        // paddingApplied first, so the amount is taken off only after it was added.
        int bottomPadding = recyclerView.getPaddingBottom() - Math.round(getResources().getDisplayMetrics().densityDpi / 160f * 150);
        recyclerView.setPadding(startPadding, topPadding, endPadding, bottomPadding);

        paddingApplied = false;
    }

    public final void setButtonVisible(FloatingActionButton button, int visibility)
    {
        button.setVisibility(visibility);
        // The tag is true only for VISIBLE. Both GONE and INVISIBLE store false.
        button.setTag(R.id.show_timeline_fab, visibility == View.VISIBLE);
    }

    public final void showTitleBar()
    {
        titleBar.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)swipeContainer.getLayoutParams();
        // Puts back the top margin that hideTitleBar set to zero, so the list sits below the bar.
        params.topMargin = (int)getResources().getDimension(R.dimen.bar_height);
    }
}
