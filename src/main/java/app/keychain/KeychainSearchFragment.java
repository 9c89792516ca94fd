package app.keychain;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import app.presenter.camera.ScanFragmentBase;
import app.schedule.PersonLock;
import app.ui.callback.ActivityListener;
import app.ui.contract.PersonLocksContract;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;

/**
 * Dialog that searches nearby locks, either for direct use or to pick a lock for a visit.
 */
public class KeychainSearchFragment extends ScanFragmentBase<PersonLocksContract, ActivityListener> implements ActivityListener {

    public ScannedLockAdapter adapter;
    public SelectionCallbacks selectionListener;
    public boolean searchStarted;
    public FilterMode filterMode;

    @Override
    public void clearActivities() {
        dialog.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showActivityList(List<PersonLock> lockList) {
        searchStarted = true;
        adapter.showSelectedOnly = true;
        adapter.notifyDataSetChanged();
        dialog.setMessageRes(R.string.search_locks);
    }

    @Override
    public void onActivityStart() {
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
        // Any arguments bundle, even an empty one, gives the filtered title.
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

        for (Iterator<PersonLock> iterator = adapter.selectedLocks.iterator(); iterator.hasNext(); ) {
            PersonLock personLock = iterator.next();
            if (!lockList.contains(personLock)) {
                iterator.remove();
            }
        }

        for (Iterator<PersonLock> iterator = lockList.iterator(); iterator.hasNext(); ) {
            PersonLock lockInfo = iterator.next();
            if (!adapter.selectedLocks.contains(lockInfo)) {
                adapter.selectedLocks.add(lockInfo);
            }
        }

        // In ONLY_LOCK mode, gate and personal gear locks are dropped because they have no lock
        // button.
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

        // The count comes from adapter.getCount() after the list has changed.
        if (!searchStarted) {
            dialog.setMessage(getString(R.string.x_found_locks, this.adapter.getCount()));
        }
    }

    /**
     * ONLY_LOCK hides unlock and ONLY_UNLOCK hides lock, but only on regular locks.
     */
    public enum FilterMode {
        BOTH, ONLY_LOCK, ONLY_UNLOCK
    }
}
