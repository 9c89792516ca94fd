/*
 * Shared base for presenters that show visit items and walk the user through approving visits.
 * Approval steps go to the injected ApprovalState. After a start, advance, cancel or successful
 * sign, the new status is pushed to the attached StatusListener held in the visit field.
 * Subclasses supply loadVisits, showVisits and reloadVisits. attachView starts a load with
 * reloadPending set, and when that load ends ApproveVisitSubscriber calls reloadVisits once. Later
 * loads report through onReconnecting or onConnected.
 */
package app.timeline;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.SyncStatusProvider;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;
import app.schedule.VisitItem;
import app.ui.callback.StatusListener;
import app.ui.presenter.ApproveView;

public abstract class ApproveVisitPresenter<T extends StatusListener> implements ApproveView <T> {
    public VisitItemFactory viewMapper;
    public VisitNavigator visitActions;
    public SettingsView visitsApi;
    public ModuleAccessChecker permissions;
    public SyncStatusProvider settings;
    public FeatureSettings featureSettings;
    public ApprovalState approvalState;
    /**
     * The attached view. attachView sets it and detachView clears it, and most methods use it
     * without a null check.
     */
    public StatusListener visit;
    /**
     * Set by attachView so that the first finished load triggers one reloadVisits. finishLoading
     * clears it.
     */
    public boolean reloadPending;
    public io.reactivex.disposables.Disposable visitsSubscription;
    public io.reactivex.disposables.Disposable refreshSubscription;

    public ApproveVisitPresenter(VisitItemFactory viewMapper, VisitNavigator visitActions,
                                 SettingsView visitsApi, ModuleAccessChecker permissions,
                                 SyncStatusProvider settings, ApprovalState approvalState,
                                 FeatureSettings featureSettings) {
        this.viewMapper = viewMapper;
        this.visitActions = visitActions;
        this.visitsApi = visitsApi;
        this.permissions = permissions;
        this.settings = settings;
        this.approvalState = approvalState;
        this.featureSettings = featureSettings;
    }

    /**
     * Picks the index that is passed to setBattery. When several qualifying items share the
     * earliest start time, the last of them wins, because compareTo < 1 also accepts equal times.
     * Example: qualifying start times 10:00 at index 0 and 09:00 at indexes 2 and 3 give 3. If
     * nothing qualifies, the index stays 0.
     */
    @Override
    public void selectCurrentItem(List<VisitItem> items) {
        if (visit == null) {
            return;
        }
        int batteryPositiveIndex = 0;
        Date foundStartTime = null;

        // Picks the earliest matching item
        for (int i = 0; i < items.size(); i++) {
            VisitItem item = items.get(i);

            // Qualifying items are planned ones, or unfinished ones that either are started and
            // not cancelled or skipped, or pass DeviceTypeCheck.matches(item.type, 1).
            if (item.planned ||
                    (!item.done &&
                            (item.started && !item.cancelledOrSkipped
                                    || common.enums.util.DeviceTypeCheck.matches(item.type, 1)))) {
                if (foundStartTime == null ||
                        item.startTime.compareTo(foundStartTime) < 1) {
                    foundStartTime = item.startTime;
                    batteryPositiveIndex = i;
                }
            }
        }

        visit.setBattery(batteryPositiveIndex);
    }

    /**
     * Does nothing unless allDone is true.
     */
    @Override
    public void onStartApproval(boolean allDone) {
        if (allDone) {
            approvalState.startApproval();
            visit.setStatus(approvalState.getStatus());
        }
    }

    @Override
    public void detachView() {
        visit = null;
    }

    /**
     * A type 6 actionable item opens its visit, and any other actionable item shows its note. A
     * non-actionable item clears the view status. The method always returns false.
     */
    @Override
    public boolean onItemClicked(VisitItem item) {
        if (item.actionable) {
            if (item.type == 6) {
                visitActions.openVisit(item.visitId, false, null);
            } else {
                visitsApi.showNote(item.visitId);
            }
        } else {
            visit.clearStatus();
        }
        return false;
    }

    /**
     * Calls visit.hideProgress without a null check, so a view must still be attached. If signing
     * is in progress and signing is possible, the state is set back to APPROVAL_ONGOING through
     * startApproval.
     */
    @Override
    public void dispose() {
        visit.hideProgress();
        visitsSubscription.dispose();
        refreshSubscription.dispose();

        if (approvalState.canSign() &&
                approvalState.getStatus() == ApprovalState.ApprovalStatus.SIGNING_ONGOING) {
            approvalState.startApproval();
        }
    }

    @Override
    public void refresh() {
        loadVisits();
    }

    public abstract void loadVisits();

    @Override
    public void cancel() {
        approvalState.cancel();
        visit.setStatus(approvalState.getStatus());
    }

    /**
     * An empty or null password calls onPause2 without asking ApprovalState. A true sign result
     * (password matched) updates the status and calls showOnline, then showOffline. A wrong
     * password calls onResume2.
     */
    @Override
    public void sign(String password) {
        if (TextUtils.isEmpty(password)) {
            visit.onPause2();
        } else if (approvalState.sign(password)) {
            visit.setStatus(approvalState.getStatus());
            visit.showOnline();
            visit.showOffline();
        } else {
            visit.onResume2();
        }
    }

    @Override
    public boolean isSelected(String guid) {
        return approvalState.isSelected(guid);
    }

    /**
     * Sets reloadPending before loading, so the first completed load reloads once instead of
     * reporting.
     */
    @Override
    public void attachView(StatusListener view) {
        visit = view;
        view.showProgress();
        reloadPending = true;
        loadVisits();
    }

    @Override
    public boolean toggleSelection(String guid) {
        return approvalState.toggleSelection(guid);
    }

    @Override
    public ApprovalState.ApprovalStatus getStatus() {
        return approvalState.getStatus();
    }

    @Override
    public void advanceApproval() {
        approvalState.advanceApproval();
        visit.setStatus(approvalState.getStatus());
    }

    @Override
    public void onResume() {
        showVisits();
    }

    public abstract void showVisits();

    public abstract void reloadVisits();

    /**
     * Only the newest load's subscription is kept. An earlier one gets dispose() first.
     */
    public class ApproveVisitSubscriber implements io.reactivex.CompletableObserver {
        /**
         * Disposes any earlier load, so only the newest one reaches finishLoading.
         */
        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            if (visitsSubscription != null) {
                visitsSubscription.dispose();
            }
            visitsSubscription = d;
        }

        /**
         * Runs onReconnecting only when finishLoading says the result should be reported.
         */
        @Override
        public void onComplete() {
            if (finishLoading()) {
                visit.onReconnecting();
            }
        }

        @Override
        public void onError(Throwable e) {
            timber.log.Timber.w(e);
            if (finishLoading()) {
                visit.onConnected();
            }
        }

        /**
         * Returns false when no view is attached. Otherwise it hides progress and calls
         * onDisconnected. It returns false after running the pending reload, and true when no
         * reload was pending, so the caller reports only then.
         */
        public final boolean finishLoading() {
            if (visit == null) {
                return false;
            }
            visit.hideProgress();
            visit.onDisconnected();
            if (reloadPending) {
                    reloadVisits();
                reloadPending = false;
            } else {
                return true;
            }
            return false;
        }
    }
}
