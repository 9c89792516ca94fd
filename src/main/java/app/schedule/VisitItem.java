/*
 * Builds schedule rows from five sources: schedule visits, recorded visits, patient schedule DTOs,
 * personnel activities and recorded activities, plus bare items that carry only a type and a time.
 * Each constructor copies status flags, picks a start time and duration, and formats timeText from
 * the final start time, so timeText is set last. Visits get type 6 and activities type 1. Recorded
 * sources prefer an actual start over the planned one and, once done, a measured duration.
 * compareTo sorts by start time, placing other types first on ties.
 */
package app.schedule;

import android.content.Context;
import android.text.TextUtils;

import java.util.Date;

import common.enums.util.DeviceTypeCheck;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.data.models.ScheduleVisit;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.data.models.VisitStatusUtil;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

/**
 * An entry of the schedule, ordered by start time.
 */
public class VisitItem implements Comparable {

    // 6 for visits, 1 for activities
    public final int type;
    public String visitId;
    public String title;
    public boolean actionable;
    public String subtitle;
    public String departmentName;
    /**
     * The epoch default stays when no source supplies a start, for example a DTO that is neither
     * planned nor has an actual start, so such items sort first.
     */
    public Date startTime = new Date(0);
    public int duration;
    public boolean started;
    public boolean done;
    public String timeText;
    public boolean approved;
    public boolean attested;
    /**
     * Set to 4 wherever no schedule visit or personnel activity supplies a mode.
     */
    public int travelMode;
    public boolean hasCoWorker;
    public boolean isMainVisit = true; // False if secondary co-worker
    /**
     * Null for activity items, DTO items, bare items and visits without a schedule visit.
     */
    public PersonAccessInfo personInfo;
    public boolean hasException;
    public boolean cancelledOrSkipped;
    public boolean planned;

    /**
     * Row for a scheduled visit: it is never marked started, is always planned and takes done from
     * the visit status.
     */
    public VisitItem(ScheduleVisit scheduleVisit, Context ctx, DataManager dataManager) {
        visitId = scheduleVisit.getVisitID();
        type = 6;
        title = scheduleVisit.getPerson().getName();
        // Must follow the title assignment, since it appends to the title.
        addInactiveSuffix(scheduleVisit, ctx);
        loadDepartment(scheduleVisit.getDepartmentId(), dataManager);
        subtitle = scheduleVisit.getVisitName();
        startTime = scheduleVisit.getStartDateTime();
        duration = scheduleVisit.getDuration();
        started = false;
        actionable = true;
        done = VisitStatusUtil.getDoneFromStatus(scheduleVisit.getStatus());
        cancelledOrSkipped = (scheduleVisit.getStatus() == VisitStatusType.Skipped ||
                scheduleVisit.getStatus() == VisitStatusType.Cancelled);
        timeText = AppUtils.formatTime(startTime);
        travelMode = DeviceTypeCheck.travelModeId(scheduleVisit.getTravelMode());
        hasCoWorker = scheduleVisit.getCoWorker() != null;
        // Without a co-worker, isMainVisit keeps its default of true.
        if(hasCoWorker) {
            isMainVisit = scheduleVisit.getCoWorker().isMainVisit();
        }
        personInfo = new PersonAccessInfo(scheduleVisit.getPerson());
        planned = true;
    }

    /**
     * departmentName is set only when the item's department exists, a current department is known
     * and the ids differ. Example: current department A and item department B gives B's name; item
     * department A, an unknown id or no current department leaves it null.
     */
    public final void loadDepartment(String departmentId, DataManager dataManager) {
        Department d = dataManager.getDepartment(departmentId);
        if(d != null) {
            Department currentDepartment = dataManager.getCurrentDepartment();

            // We're not showing the current department name. Therefore we check if this item
            // actually belongs to, or is, the current department
            if(currentDepartment != null && !currentDepartment.getId().equals(d.getId()))
                departmentName = d.getName();
        }
    }

    /**
     * A null schedule visit is accepted and leaves the title unchanged; otherwise an inactive
     * person gives a title like "name (inactive text)".
     */
    public final void addInactiveSuffix(ScheduleVisit scheduleVisit, Context ctx) {
        if(scheduleVisit != null && scheduleVisit.isInactive()) {
            title = String.format("%s (%s)", title, ctx.getString(R.string.person_inactive));
        }
    }

    @Override
    public int compareTo(Object o) {
        // The argument must be a VisitItem, or the cast throws.
        VisitItem visit = (VisitItem) o;
        // First order by start time
        int res = startTime.compareTo(visit.startTime);

        // If start times are equal, items that are neither visits nor activities come first
        if(res == 0 && (type != 1 && type != 6) && (visit.type == 1 || visit.type == 6)) res = -1;
        return res;
    }

    /**
     * Row for a recorded visit; a non-grouped visit must have at least one person, whose name
     * becomes the title, while a grouped visit gets a fixed title and no inactive suffix.
     */
    public VisitItem(Visit visit, Context ctx, DataManager dataManager) {
        visitId = visit.getID();
        type = 6;
        approved = visit.isApproved();
        attested = visit.isAttested();
        if(!visit.isGroupedVisit()) {
            title = ((Person) visit.getPersons().get(0)).getName();
            addInactiveSuffix(visit.getScheduleVisit(), ctx);
        }
        else {
            title = ctx.getString(R.string.grouped_visit);
        }
        loadDepartment(visit.getDepartment(), dataManager);
        subtitle = visit.getName();
        started = visit.isVisitStarted();
        done = visit.isDone();
        cancelledOrSkipped = (visit.getStatus() == VisitStatusType.Skipped ||
                visit.getStatus() == VisitStatusType.Cancelled);
        planned = visit.getStatus() == VisitStatusType.Planned;
        actionable = true;

        // Schedule
        ScheduleVisit sV = visit.getScheduleVisit();
        // Schedule values serve as the baseline; without a schedule visit, travel mode is 4, there
        // is no personInfo, and the start stays at the epoch unless the visit has its own start
        // date.
        if(sV != null) {
            startTime = sV.getStartDateTime();
            duration = sV.getDuration();
            travelMode = DeviceTypeCheck.travelModeId(sV.getTravelMode());
            hasCoWorker = sV.getCoWorker() != null;
            if(hasCoWorker) {
                isMainVisit = sV.getCoWorker().isMainVisit();
            }
            personInfo = new PersonAccessInfo(sV.getPerson());
        } else
            travelMode = 4;

        // An actual start date overrides the scheduled start.
        if(hasDate(visit.getStartDate())) startTime = visit.getStartDate();
        // Done visits replace the planned duration with minutesBetween of the recorded start and
        // end, and only they set hasException.
        if(done) {
            duration = AppUtils.minutesBetween(visit.getStartDate(), visit.getEndDate());
            hasException = !TextUtils.isEmpty(visit.getExceptionId());
        }

        // Formatted after the overrides, so it shows the actual start when there is one.
        timeText = AppUtils.formatTime(startTime);
    }

    /**
     * Row built from a DTO alone: with no Context or DataManager there is no department, inactive
     * suffix or personInfo, and the subtitle is the performer's name when a performer exists.
     */
    public VisitItem(PatientScheduleDto scheduleDto) {
        this.visitId = scheduleDto.getId();
        this.type = 6;
        this.approved = scheduleDto.getApproved();
        this.title = scheduleDto.getName();

        if(scheduleDto.getPerformer() != null)
            this.subtitle = scheduleDto.getPerformer().getName();

        this.started = scheduleDto.getStatus() == VisitStatusType.Started;
        this.done = scheduleDto.getStatus() == VisitStatusType.Done;
        this.cancelledOrSkipped = (scheduleDto.getStatus() == VisitStatusType.Skipped ||
                scheduleDto.getStatus() == VisitStatusType.Cancelled);
        this.planned = scheduleDto.getStatus() == VisitStatusType.Planned;
        this.actionable = true;

        // The planned start is used only for planned status; other statuses keep the epoch unless
        // an actual start exists.
        if(planned)
            startTime = scheduleDto.getPlannedStart();

        travelMode = 4;

        if(hasDate(scheduleDto.getActualStart())) startTime = scheduleDto.getActualStart();
        // Actual duration wins, then planned duration, else duration stays 0. Example: no actual
        // duration and a planned duration of 30 gives 30.
        if(scheduleDto.getActualDuration() != null) duration = scheduleDto.getActualDuration();
        else if(scheduleDto.getPlannedDuration() != null) duration = scheduleDto.getPlannedDuration();

        hasException = !TextUtils.isEmpty(scheduleDto.getExceptionId());
        this.timeText = AppUtils.formatTime(startTime);
    }

    /**
     * Only a null check; any non-null date counts.
     */
    public final boolean hasDate(Date date) {
        return date != null;
    }

    /**
     * Row for a personnel activity, which is never started or done here.
     */
    public VisitItem(PersonnelActivity pA) {
        visitId = pA.getInstanceID();
        type = 1;
        title = pA.getActivityName();
        subtitle = pA.getDescription();
        startTime = pA.getStartDateTime();
        duration = pA.getDuration();
        started = false;
        // Info means that the activity is informative only, not interactive
        actionable = !Boolean.parseBoolean(pA.getInfo());
        done = false;
        timeText = AppUtils.formatTime(startTime);
        travelMode = DeviceTypeCheck.travelModeId(pA.getTravelMode());
    }

    /**
     * Row for a recorded activity; without a personnel activity, subtitle is empty, travel mode is
     * 4 and the start stays at the epoch unless the activity has a start date.
     */
    public VisitItem(Activity a) {
        visitId = a.getId();
        type = 1;

        title = a.getName();
        started = a.isActivityStarted();
        done = a.isActivityStopped();
        actionable = true;

        PersonnelActivity pA = a.getPersonnelActivity();
        if(pA != null) {
            startTime = pA.getStartDateTime();
            duration = pA.getDuration();
            travelMode = DeviceTypeCheck.travelModeId(pA.getTravelMode());
            subtitle = pA.getDescription();
        } else {
            subtitle = "";
            travelMode = 4;
        }
        if(hasDate(a.getStartDate())) startTime = a.getStartDate();
        // Stopped activities replace the planned duration with minutesBetween of start and stop.
        if(done){
            duration = AppUtils.minutesBetween(a.getStartDate(), a.getStopDate());
        }
        timeText = AppUtils.formatTime(startTime);
    }

    /**
     * Bare item with only a type and a time; every other field keeps its default. A type other
     * than 1 or 6 sorts before visits and activities at the same time.
     */
    public VisitItem(int type, Date startTime) {
        this.type = type;
        this.startTime = startTime;
        timeText = AppUtils.formatTime(startTime);
    }
}
