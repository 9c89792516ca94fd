/*
 * Holds one LssWorkShift, loaded by id, and drives the work shift screen through its ShiftListener
 * view. updateView is the central step: it reads whether the start and stop are set and whether
 * the shift is done, then calls the view callbacks for that state. startShift, stopShift,
 * saveShift and deleteShift call it after changing data. Starting saves the time and queues a
 * start action. Stopping saves the time and fills the shift with parts cut from the person's
 * planned schedule, or with one default part. Saving a part can trim or remove the parts it
 * overlaps. Completing first checks that no two parts overlap, then marks the shift done and
 * queues an end action with its parts.
 */
package app.lss.note;

import app.alarm.AcknowledgeMethod;
import app.alarm.WorkTypeLookup;
import app.navigation.SettingsView;
import app.presenter.camera.PersonPresenter;
import app.session.SessionUserPrefs;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.ShiftListener;
import app.ui.contract.WorkShiftContract;
import app.ui.feedback.PersonMatcher;
import app.util.AppUtils;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.LssPlannedShift;
import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndAssistanceAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartAssistanceAction;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.EndAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.actiondata.assistance.StartAssistanceSentData;
import se.dravavia.tesapp.tesrest.model.generaldata.WorkTimeDto;

public class WorkShiftPresenter extends PersonPresenter<ShiftListener> implements WorkShiftContract {

    /**
     * Set by loadShift. Most methods here read it without a null check, so loadShift must run
     * first.
     */
    public LssWorkShift workShift;
    public WorkTypeLookup dataStore;

    public WorkShiftPresenter(WorkTypeLookup dataStore, SettingsView session, DataManager serviceTypeLookup, SessionUserPrefs settings) {
        super(session, serviceTypeLookup);

        this.dataStore = dataStore;
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onViewDestroyed() {

    }

    @Override
    public void loadShift(String shiftId, boolean starting) {
        // The id must name a stored work shift, because the result is used right away.
        workShift = dataStore.dataManager.getLssWorkShift(shiftId);

        bindPerson(workShift.getPerson());

        updateView();

        // The view is drawn first, then the automatic start or stop runs and redraws it.
        if (starting) {
            startOrStopByRfid();
        }
    }

    /**
     * Decides from the saved times: with no start, the shift starts now; with a start but no stop,
     * it stops now; with both set, only a warning is shown. The verification is recorded as RFID.
     */
    public final void startOrStopByRfid() {
        AcknowledgeMethod verification = AcknowledgeMethod.RFID;

        if (workShift.getStart() == null) {
            startShift(verification);
        }
        else if (workShift.getStop() == null) {
            stopShift(verification);
        }
        else {
            view.onShiftCancel();
        }
    }

    public final void updateShiftList() {
        // Sorted by from in ascending order, so the list shows the parts in time order.
        view.showShiftList(workShift.getShifts().where().findAllSorted("from", Sort.ASCENDING));
    }

    public final void startShift(AcknowledgeMethod method) {
        Date now = new Date();
        // The action below reads the start back from workShift, so this save must come first.
        dataStore.dataManager.saveLssWorkShiftStart(workShift, now, method);

        AlarmAndPresenceActions actions = dataStore.workTypeSettings;
        StartAssistanceAction action = new StartAssistanceAction();
        action.setStartAssistancSentData(new StartAssistanceSentData(workShift.getPerson().getID(), workShift.getStart(),
                workShift.getStartVerification(), workShift.isTimeChanged()));
        actions.actionHandler.addAction(action, actions.session.getDepartmentId());

        view.clearShiftDetail();

        updateView();
    }

    /**
     * workShift must already have a start, since it is compared with the current time below.
     */
    public final void stopShift(AcknowledgeMethod method) {
        Date now = new Date();

        // If the device clock is before the saved start, an error is shown and nothing is saved.
        if (now.compareTo(workShift.getStart()) < 0) {
            view.onShiftReload();
            return;
        }

        if (now.compareTo(workShift.getStart()) < 0) {
            throw new IllegalArgumentException("Cannot stop shift before start");
        }

        dataStore.dataManager.saveLssWorkShiftStop(workShift, now, method);

        // Only a person with planned shifts gets parts taken from the schedule.
        if (workShift.getPerson().getLssSchedule().size() > 0) {
            // Planned shifts that start or end within the work shift, or span it
            RealmQuery<LssPlannedShift> query = workShift.getPerson().getLssSchedule().where();
            query.between("From", workShift.getStart(), workShift.getStop());
            query.or();
            query.between("To", workShift.getStart(), workShift.getStop());
            query.or();
            query.beginGroup();
            query.x("From", workShift.getStart());
            query.r("To", workShift.getStop());
            query.endGroup();
            RealmResults<LssPlannedShift> plannedShifts = query.findAllSorted("From", Sort.ASCENDING);

            ArrayList<LssShift> shifts = new ArrayList<LssShift>(plannedShifts.size());
            for (LssPlannedShift plannedShift : plannedShifts) {
                // A planned shift whose type has no WORKTYPELIST parameter is skipped.
                Parameter workType = dataStore.dataManager.getParameter("WORKTYPELIST", plannedShift.getType());
                if (workType == null) {
                    continue;
                }

                LssShift shift = new LssShift(plannedShift.getFrom(), plannedShift.getTo(), workType.getId(), workType.getText());

                // Clip the planned shift to the work shift
                if (shift.getFrom().compareTo(workShift.getStart()) < 0) {
                    shift.setFrom(workShift.getStart());
                }
                if (shift.getTo().compareTo(workShift.getStop()) > 0) {
                    shift.setTo(workShift.getStop());
                }
                // A part is kept only if its length is above zero. For a work shift of
                // 08:00-16:00, a planned 06:00-10:00 becomes 08:00-10:00, while a planned
                // 16:00-18:00 is cut to 16:00-16:00 and dropped.
                if (shift.getTo().getTime() - shift.getFrom().getTime() > 0L) {
                    shifts.add(shift);
                }
            }

            // With two or more parts, a first or last part whose type is not the default and whose
            // length is at most the grace period is dropped. For example, a grace of 10 gives
            // 600000 ms, so a non-default first part of 5 minutes is removed.
            if (shifts.size() >= 2) {
                // Grace period is stored in minutes
                int gracePeriod = dataStore.userSession.mPreferences.getInt("lssGracePeriod", 0) * 60 * 1000;
                Parameter defaultWorkType = dataStore.findDefaultWorkType();
                if (defaultWorkType != null) {
                    LssShift first = shifts.get(0);
                    LssShift last = shifts.get(shifts.size() - 1);
                    if (!first.getTypeId().equals(defaultWorkType.getId())
                            && first.getTo().getTime() - first.getFrom().getTime() <= gracePeriod) {
                        shifts.remove(first);
                    }
                    if (!last.getTypeId().equals(defaultWorkType.getId())
                            && last.getTo().getTime() - last.getFrom().getTime() <= gracePeriod) {
                        shifts.remove(last);
                    }
                }
            }

            // Adds whatever parts remain, which can be none if both ends were trimmed.
            dataStore.dataManager.addLssShift(workShift, shifts);
        }

        // A stopped shift with no parts gets one default-type part covering it, for example a
        // single 08:00-16:00 part. Without a default work type it stays empty.
        if (workShift.getShifts().size() == 0) {
            Parameter defaultWorkType = dataStore.findDefaultWorkType();
            if (defaultWorkType != null) {
                Date start = workShift.getStart();
                Date stop = workShift.getStop();
                String id = defaultWorkType.getId();
                String text = dataStore.dataManager.getParameter("WORKTYPELIST", defaultWorkType.getId()).getText();
                LssShift shift = new LssShift(start, stop, id, text);
                dataStore.dataManager.addLssShift(workShift, shift);
            }
        }

        view.onShiftUpdate();

        updateView();
    }

    /**
     * Not started: only onShiftOpen runs. Started: start is disabled, stop is enabled and the
     * start time is shown. Stopped: both times and the part list are shown, with the add and
     * finish controls if not done, or with finish hidden and edit buttons off if done.
     */
    public final void updateView() {

        if (workShift.getStart() == null ) {
            view.onShiftOpen();

        }
        else if (workShift.getStop() == null) {
            view.onShiftDetail();
            view.onShiftEmptyState();
            view.onShiftClose();
            view.setShiftStart(workShift.getStart());

        }
        else {

            if (!workShift.isDone()) {
                view.onShiftSave();
                view.showShiftEnd();
                view.showShiftNotes();
                updateShiftList();
                view.showShiftTimes();
                view.setShiftStart(workShift.getStart());
                view.setShiftEnd(workShift.getStop());

            }
            else {
                view.onShiftChange();
                view.showShiftEnd();
                view.onShiftSave();
                updateShiftList();
                view.setShiftStart(workShift.getStart());
                view.setShiftEnd(workShift.getStop());
                view.showShiftStart();
            }
        }

    }

    @Override
    public void stopWithoutRfid() {
        stopShift(AcknowledgeMethod.None);
    }

    @Override
    public void startWithoutRfid() {
        startShift(AcknowledgeMethod.None);
    }

    @Override
    public void openShiftEditor(LssShift shift, boolean editable) {

        // For a done shift the call does nothing, so its parts cannot be edited.
        if (!workShift.isDone()) {
            view.showShiftParams(workShift, shift, dataStore.getWorkTypes(), editable);
        }
    }

    @Override
    public void chooseWorkType() {
        personService.showParameters(R.string.choose_work_type, dataStore.getWorkTypes(), new NewShiftWorkTypeListener(this));

    }

    @Override
    public void saveShift(final LssShift originShift, String id, String shiftType, Date from, Date to, boolean applyOverlap) {
        LssShift shiftToSave = originShift;
        if (!workShift.getShifts().contains(shiftToSave)) {
            shiftToSave = dataStore.dataManager.addLssShift(workShift, shiftToSave);
        }
        dataStore.dataManager.saveLssShift(shiftToSave, id, shiftType, from, to);

        // Each other part is adjusted against the saved part S. If S starts inside it, it is cut
        // to end at S's start, and if S also ends inside it, a same-type part from S's end to its
        // old end is queued. For example, 08:00-16:00 with S at 10:00-12:00 queues 12:00-16:00 and
        // saves the old part as 08:00-10:00.
        if (applyOverlap) {
            LinkedList<LssShift> newShiftList = new LinkedList<LssShift>();

            for (int i = 0; i < workShift.getShifts().size(); i++) {

                LssShift current = workShift.getShifts().get(i);

                if (!current.equals(shiftToSave)) {

                    if (AppUtils.isBetweenInclusive(shiftToSave.getFrom(), current.getFrom(), current.getTo())) {

                        // The saved shift lies inside the current one: keep the remainder after it
                        if (AppUtils.isBetweenInclusive(shiftToSave.getTo(), current.getFrom(), current.getTo())) {
                            LssShift last = new LssShift();
                            last.setType(current.getType());
                            last.setTypeId(current.getTypeId());
                            last.setFrom(shiftToSave.getTo());
                            last.setTo(current.getTo());
                            newShiftList.add(last);
                        }

                        dataStore.dataManager.saveLssShiftTo(current, shiftToSave.getFrom());
                    }

                    // Skipped when S has zero length.
                    if (shiftToSave.getFrom().getTime() != shiftToSave.getTo().getTime()) {
                        if (AppUtils.isBetweenInclusive(shiftToSave.getTo(), current.getFrom(), current.getTo())) {
                            dataStore.dataManager.saveLssShiftFrom(current, shiftToSave.getTo());
                        }
                    }

                    // Removes parts that begin strictly inside S, and parts that the cuts above
                    // left with zero or negative length.
                    if (AppUtils.isBetweenExclusive(current.getFrom(), shiftToSave.getFrom(), shiftToSave.getTo())
                        || current.getFrom().getTime() >= current.getTo().getTime() ) {
                        dataStore.dataManager.removeLssShift(current);
                        // Steps i back so the next pass checks the same index again.
                        i--;
                    }

                }
            }

            // Remainder parts are added after the loop, so they are not cut against S themselves.
            for (LssShift workType : newShiftList) {
                dataStore.dataManager.addLssShift(workShift, workType);
            }
        }

        updateView();
    }

    @Override
    public void deleteShift(LssShift shift) {
        // The last remaining part cannot be removed; an error is shown instead.
        if (workShift.getShifts().size() > 1) {
            dataStore.dataManager.removeLssShift(shift);
            updateView();
        }
        else {
            view.hideShiftNotes();
        }
    }

    @Override
    public void completeShift() {
        boolean shifsAreCorrect = true;

        for (int i = 0; i < workShift.getShifts().size(); i++) {

            // j starts after i, so each pair is checked once with a test that is symmetric in the
            // two shifts. Shifts that only touch are not counted as overlapping.
            for (int j = i + 1; j < workShift.getShifts().size(); j++) {
                LssShift currentShift = workShift.getShifts().get(i);
                LssShift checkShift = workShift.getShifts().get(j);

                // With strict comparisons, 08:00-10:00 and 10:00-12:00 pass, while 08:00-10:01 and
                // 10:00-12:00 fail, because 08:00 < 12:00 and 10:00 < 10:01.
                if (currentShift.getFrom().getTime() < checkShift.getTo().getTime()
                        && checkShift.getFrom().getTime() < currentShift.getTo().getTime()) {
                    shifsAreCorrect = false;
                    break;
                }
            }

            if (!shifsAreCorrect) break;
        }

        if (shifsAreCorrect) {
            dataStore.dataManager.saveLssWorkShiftDone(workShift, true);

            AlarmAndPresenceActions actions = dataStore.workTypeSettings;
            EndAssistanceAction action = new EndAssistanceAction();
            RealmList<LssShift> shifts = workShift.getShifts();
            // Collected in a HashSet, so parts that WorkTimeDto.equals treats as equal are sent
            // once, and the list follows the set's iteration order rather than the order of the
            // parts.
            HashSet<WorkTimeDto> workTimes = new HashSet<WorkTimeDto>();
            for (LssShift shift : shifts) {
                WorkTimeDto dto = new WorkTimeDto();
                dto.Start = shift.getFrom();
                dto.Stop = shift.getTo();
                dto.Type = shift.getTypeId();
                workTimes.add(dto);
            }
            ArrayList<WorkTimeDto> workTimeList = new ArrayList<WorkTimeDto>(shifts.size());
            workTimeList.addAll(workTimes);
            action.setEndAssistanceSentData(new EndAssistanceSentData(workShift.getPerson().getID(), workShift.getStart(),
                    workShift.getStartVerification(), workShift.getStop(), workShift.getStopVerification(),
                    workShift.isTimeChanged(), workTimeList));
            // Queued for the current session's department, like the start action.
            actions.actionHandler.addAction(action, actions.session.getDepartmentId());

            view.onShiftDelete();
        }
        else {
            view.hideShiftDetail();
        }
    }

    @Override
    public void onRfidScanned(String barcode) {
        // A tag for another person only shows an error. A matching tag starts or stops the shift
        // with RFID verification, the same as the automatic start at load.
        if (PersonMatcher.matches(currentPerson, barcode)) {
            startOrStopByRfid();
        }
        else {
            view.resetShift();
        }
    }

    @Override
    public boolean isCurrentDepartmentInactive() {
        // Checks the work shift's own department rather than the session's department.
        return isInactive(dataManager.getDepartment(workShift.getDepartment()));
    }
}
