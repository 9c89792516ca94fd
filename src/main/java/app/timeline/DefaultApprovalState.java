/*
 * State machine for approving visits. It keeps the current ApprovalStatus and the set of selected
 * visit guids. The normal path is APPROVE_POSSIBLE, then APPROVAL_ONGOING on the first advance,
 * then SIGNING_ONGOING on an advance with at least one guid selected. A correct password then
 * sends the selection to the server. cancel returns any ongoing state to APPROVE_POSSIBLE.
 * getStatus re-checks canApprove on each call, so reading the status can change it.
 */
package app.timeline;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.alarm.FeatureSettings;
import app.session.SessionUserPrefs;
import app.util.AppUtils;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.TesFeature;
import se.dravavia.tesapp.tesrest.actionhandler.actions.ApproveVisitsAction;
import se.dravavia.tesapp.tesrest.model.actiondata.approve.ApproveVisitSentData;

public class DefaultApprovalState implements app.timeline.ApprovalState {
    /**
     * Filled by toggleSelection, emptied when sign sends it, and refilled only if the send throws.
     */
    public Set<String> selectedGuids;
    public app.timeline.ApprovalState.ApprovalStatus state = app.timeline.ApprovalState.ApprovalStatus.NO_APPROVE;

    public final SessionUserPrefs session;

    public final DataManager dataManager;

    public final FeatureSettings featureSettings;

    public final ApplicationSettings settings;

    public DefaultApprovalState(SessionUserPrefs session, DataManager dataManager,
                                FeatureSettings featureSettings, ApplicationSettings settings) {
        this.session = session;
        this.dataManager = dataManager;
        this.featureSettings = featureSettings;
        this.settings = settings;
        selectedGuids = new HashSet();
        // The initial state depends on whether approval is possible at construction time.
        if (canApprove()) {
            state = ApprovalStatus.APPROVE_POSSIBLE;
        }
    }

    /**
     * True only when the VisitApproval feature is on and DataManager reports visits to approve.
     */
    public final boolean canApprove() {
        return featureSettings.isTesFeatureEnabled(TesFeature.VisitApproval) &&
                dataManager.hasVisitsToApprove();
    }

    @Override
    public void startApproval() {
        state = ApprovalStatus.APPROVAL_ONGOING;
    }

    @Override
    public void cancel() {
        if (state == ApprovalStatus.APPROVAL_ONGOING ||
                state == ApprovalStatus.SIGNING_ONGOING) {
            state = ApprovalStatus.APPROVE_POSSIBLE;
        }
    }

    /**
     * Returns false only for a wrong password. Any matching password returns true, even if the
     * send fails.
     */
    @Override
    public boolean sign(String password) {
        if (session.checkPassword(password, settings.isExternalLogin())) {
            // The selection is copied and then cleared before sending. A failed send puts it back.
            ArrayList listToSend = new ArrayList(selectedGuids);
            selectedGuids.clear();
            ApproveVisitsAction action = new ApproveVisitsAction();
            action.setApproveVisitSentData(new ApproveVisitSentData(session.getPersonnelId(),
                    new Date(), listToSend));

            try {
                // blockingGet blocks the calling thread until the server answers. Each returned
                // visit entry passes ApprovedVisitPredicate and is reduced to its guid by
                // VisitGuidMapper. Sent guids that the server does not mark approved are dropped
                // from the selection and are not restored.
                List approvedGuids = (List) ((app.di.appcomponent.AppComponentImpl) TESApp.appComponent).serverHandlerProvider.get()
                        .addAction(action, session.getDepartmentGuid())
                        .flatMap(ApproveVisitsToListMapper.INSTANCE, false)
                        .filter(ApprovedVisitPredicate.INSTANCE)
                        .map(VisitGuidMapper.INSTANCE)
                        .toList()
                        .blockingGet();
                // Only the guids the server approved are written, and that write runs on the
                // data-manager thread.
                dataManager.runOnDataManagerThread(new ApproveVisitsTask(this, approvedGuids));

                // After a successful send, the state is re-derived from canApprove, which ends any
                // signing state.
                if (canApprove()) {
                    state = ApprovalStatus.APPROVE_POSSIBLE;
                } else {
                    state = ApprovalStatus.NO_APPROVE;
                }
            } catch (Exception ex) {
                // A failed send is logged, the state is left unchanged and the visits stay
                // selected, to be signed again. The method still returns true because the password
                // matched.
                AppUtils.logActionError(action, ex);
                selectedGuids.addAll(listToSend);
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean isSelected(String guid) {
        return selectedGuids.contains(guid);
    }

    /**
     * Adds the guid if absent and removes it if present, then returns true. For example, toggling
     * "a" twice leaves it unselected. In any state other than APPROVAL_ONGOING, the selection is
     * left as it is and false is returned.
     */
    @Override
    public boolean toggleSelection(String guid) {
        if (state == ApprovalStatus.APPROVAL_ONGOING) {
            if (!selectedGuids.remove(guid)) {
                selectedGuids.add(guid);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Corrects the stored state against canApprove before returning it. A NO_APPROVE state becomes
     * possible when visits to approve appear, and any other state drops to NO_APPROVE when they
     * are gone.
     */
    @Override
    public app.timeline.ApprovalState.ApprovalStatus getStatus() {
        switch (state) {
            case NO_APPROVE:
                if (canApprove()) {
                    state = ApprovalStatus.APPROVE_POSSIBLE;
                }
                break;
            case APPROVE_POSSIBLE:
            case APPROVAL_ONGOING:
            case SIGNING_ONGOING:
                if (!canApprove()) {
                    state = ApprovalStatus.NO_APPROVE;
                }
                break;
        }
        return state;
    }

    /**
     * In APPROVAL_ONGOING with nothing selected, the state stays the same. From NO_APPROVE or
     * SIGNING_ONGOING, this does nothing.
     */
    @Override
    public void advanceApproval() {
        if (state == ApprovalStatus.APPROVAL_ONGOING) {
            if (selectedGuids.size() > 0) {
                state = ApprovalStatus.SIGNING_ONGOING;
            }

        } else if (state == ApprovalStatus.APPROVE_POSSIBLE) {
            state = ApprovalStatus.APPROVAL_ONGOING;
        }

    }

    /**
     * Needs both a session and a usable DataManager.
     */
    @Override
    public boolean canSign() {
        return session.hasSession() && dataManager.isUsable();
    }
}
