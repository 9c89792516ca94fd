/*
 * Shows a dialog listing the locks found for a person, where each lock can be locked, unlocked or
 * picked for a visit. onCreate gets the presenter, and onStart attaches this fragment to it and
 * asks it to load locks. The presenter and its callbacks report back through the ActivityListener
 * methods, and showActivities merges each new list into the adapter's selectedLocks. onStop
 * detaches the fragment again. Row buttons act through LockSelectionHandler and the click
 * listeners: they either hand the LockInfo to selectionListener and dismiss the dialog, or ask the
 * presenter to lock or unlock.
 */
package app.keychain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.di.appcomponent.AppComponentImpl;

import app.presenter.camera.ScanFragmentBase;
import app.schedule.PersonLock;
import app.ui.callback.ActivityListener;
import app.ui.contract.PersonLocksContract;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;

public class KeychainSearchFragment extends ScanFragmentBase<PersonLocksContract, ActivityListener> implements ActivityListener {

    public ScannedLockAdapter adapter;
    /**
     * When this is set, the lock, unlock and gate buttons only report the chosen lock and close
     * the dialog. No command is sent to the lock.
     */
    public SelectionCallbacks selectionListener;
    /**
     * Set once showActivityList has run. From then on, showActivities no longer replaces the
     * dialog message with the found count.
     */
    public boolean searchStarted;
    /**
     * This is read only when createContentView builds the adapter, so it must be set before the
     * view is created.
     */
    public FilterMode filterMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter comes from a new fragment component of the host's activity component. The
        // host must therefore already hold an AppComponentImpl.ActivityComponentImpl here.
        presenter = (PersonLocksContract) ((AppComponentImpl.ActivityComponentImpl) host.getPresenter())
                .newFragmentComponent().personLocksPresenterProvider.get();
    }

    /**
     * The found locks, each with its lock and unlock buttons.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter starts with an empty list, which showActivities fills as scan results
        // arrive.
        adapter = new ScannedLockAdapter(getActivity(), filterMode, new LockSelectionHandler(this), new LinkedList<>());
        ListView lockList = new ListView(getActivity());
        lockList.setAdapter(adapter);
        return lockList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dialog.setTitleRes(R.string.search_locks);
        // Searching again keeps the dialog open.
        dialog.setButton(dialog.primaryButton, R.string.search, new SearchLockClickListener(this), false);
        dialog.setDefaultCancel();
    }

    /**
     * Searches for the locks of the person in the arguments ("person_id"), or of the department.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        // Without arguments, the presenter receives a null person id.
        presenter.loadPersonLocks(getArguments() != null ? getArguments().getString("person_id") : null);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void clearActivities() {
        dialog.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showActivityList(List<PersonLock> lockList) {
        // After this, the adapter dims and disables rows that are not in selectedLocks, and
        // showActivities applies the lock-only filter.
        searchStarted = true;
        adapter.showSelectedOnly = true;
        adapter.notifyDataSetChanged();
        dialog.setMessageRes(R.string.search_locks);
    }

    @Override
    public void onActivityStart() {
        // ScanLockRunnable and ScanUnlockRunnable call this to close the dialog, but not for
        // device type 8.
        dismiss();
    }

    @Override
    public void onActivityResume() {
        dialog.loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityPause() {
        showErrorRes(R.string.lock_out_of_range);
    }

    @Override
    public String getTitleText() {
        return getArguments() != null ? "Keychain Filtered" : "Keychain Search";
    }

    public interface SelectionCallbacks {

        /**
         * The user picked this lock for the visit.
         */
        void onLockSelected(LockInfo lock);
    }

    @Override
    public void showActivities(List<PersonLock> lockList) {
        ScannedLockAdapter adapter = this.adapter;

        // First remove each kept lock that the new list no longer contains, as judged by
        // PersonLock equality.
        for (Iterator<PersonLock> iterator = adapter.selectedLocks.iterator(); iterator.hasNext(); ) {
            PersonLock personLock = iterator.next();
            if (!lockList.contains(personLock)) {
                iterator.remove();
            }
        }

        // Then append locks that are newly found. Kept entries keep their order and new ones
        // follow: kept [A, B] with a scan of [B, C] gives [B, C].
        for (Iterator<PersonLock> iterator = lockList.iterator(); iterator.hasNext(); ) {
            PersonLock lockInfo = iterator.next();
            if (!adapter.selectedLocks.contains(lockInfo)) {
                adapter.selectedLocks.add(lockInfo);
            }
        }

        // This filter runs only after showActivityList. In ONLY_LOCK mode, gate and personal gear
        // locks are dropped, because their rows show no lock button in that mode.
        if (adapter.showSelectedOnly) {
            for (Iterator<PersonLock> iterator = adapter.selectedLocks.iterator(); iterator.hasNext(); ) {
                PersonLock lockInfo = iterator.next();
                LockInfo li = lockInfo.lockInfo;

                boolean specificLock = adapter.fragmentMode == FilterMode.ONLY_LOCK && (li.isGateLock() || li.isPersonalGearLock());
                boolean show = !specificLock;

                if (!show) {
                    iterator.remove();
                }
            }
        }

        adapter.notifyDataSetChanged();

        // The message shows the adapter's count after filtering, and only until a search has
        // started.
        if (!searchStarted) {
            dialog.setMessage(getString(R.string.x_found_locks, this.adapter.getCount()));
        }
    }

    /**
     * ScannedLockAdapter reads this to choose the buttons of ordinary locks. BOTH shows lock and
     * unlock, ONLY_LOCK hides unlock, and ONLY_UNLOCK hides lock.
     */
    public enum FilterMode {
        BOTH, ONLY_LOCK, ONLY_UNLOCK
    }
}
