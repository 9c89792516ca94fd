// Part of the backend stand-in (see Backend): personnel activities, time stamping of work shifts,
// and LSS (personal assistance) shifts with their work types.
package localhost.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

/**
 * What staff do besides visits. A start while the same thing is going on is a conflict.
 */
final class WorkRoutes {

    private final CareHome home;

    WorkRoutes(CareHome home) {
        this.home = home;
    }

    void addTo(Router router) {
        router.tes("POST", "activities/start", this::startActivity);
        router.tes("POST", "activities/end", this::endActivity);
        router.tes("POST", "work/start", this::startWork);
        router.tes("POST", "work/stop", this::stopWork);
        router.tes("GET", "lss/worktypes", call -> Json.obj("lssWorkTypes", home.data.lssWorkTypes));
        router.tes("POST", "lss/start", this::startAssistance);
        router.tes("POST", "lss/end", this::endAssistance);
    }

    // Activities: a planned one by its id, else a new one of the type

    private CareHome.Activity activity(Call call, JsonObject body) {
        String id = Json.str(body, "activityId");
        String type = Json.str(body, "activityType");
        for (CareHome.Activity activity : home.data.activities) {
            if (activity.id.equals(id)) {
                return activity;
            }
        }
        if (type == null || home.listItemName("activitytypes", type) == null) {
            throw new Refusal(400, "BadRequest", "No activity type " + type);
        }
        CareHome.Activity activity = new CareHome.Activity();
        activity.id = id != null ? id : home.newId();
        activity.performer = call.user().id;
        activity.department = call.department().guid;
        activity.type = type;
        home.data.activities.add(activity);
        return activity;
    }

    private Object startActivity(Call call) {
        JsonObject body = call.json();
        CareHome.Activity activity = activity(call, body);
        if (activity.started != null && activity.ended == null) {
            throw new Refusal(409, "AlreadyStarted", "The activity is already started");
        }
        activity.performer = call.user().id;
        activity.started = Json.date(body, "startTime");
        activity.ended = null;
        return Json.obj("status", "OK");
    }

    private Object endActivity(Call call) {
        JsonObject body = call.json();
        CareHome.Activity activity = activity(call, body);
        if (activity.started == null) {
            activity.started = Json.date(body, "startTime");
        }
        activity.ended = Json.date(body, "stopTime");
        return Json.obj("status", "OK");
    }

    // Time stamping

    /**
     * The user's work shift in the department: the planned one, or a new one.
     */
    private CareHome.WorkShift shift(Call call, JsonObject body) {
        String department = Json.str(body, "departmentId") != null ? Json.str(body, "departmentId") : call.department().guid;
        if (home.department(department) == null || call.user().membership(department) == null) {
            throw new Refusal(400, "BadRequest", "Not a department of the user: " + department);
        }
        CareHome.WorkShift found = null;
        for (CareHome.WorkShift shift : home.data.workShifts) {
            if (shift.performer.equals(call.user().id) && shift.department.equals(department)) {
                found = shift;
            }
        }
        if (found == null || found.stampedStop != null) {
            found = new CareHome.WorkShift();
            found.performer = call.user().id;
            found.department = department;
            home.data.workShifts.add(found);
        }
        return found;
    }

    private Object startWork(Call call) {
        JsonObject body = call.json();
        CareHome.WorkShift shift = shift(call, body);
        if (shift.stampedStart != null) {
            throw new Refusal(409, "AlreadyStarted", "The work shift is already started");
        }
        shift.stampedStart = Json.date(body, "startTime");
        return Json.obj("status", "OK");
    }

    private Object stopWork(Call call) {
        JsonObject body = call.json();
        CareHome.WorkShift shift = shift(call, body);
        if (shift.stampedStart == null) {
            shift.stampedStart = Json.date(body, "startTime");
        }
        shift.stampedStop = Json.date(body, "stopTime");
        return Json.obj("status", "OK");
    }

    // LSS shifts

    private CareHome.LssShift ongoingShift(CareHome.Staff staff) {
        for (CareHome.LssShift shift : home.lssShifts) {
            if (shift.personnelId.equals(staff.id) && shift.stop == null) {
                return shift;
            }
        }
        return null;
    }

    private Object startAssistance(Call call) {
        JsonObject body = call.json();
        CareHome.Person person = home.person(Json.str(body, "personId"));
        if (ongoingShift(call.user()) != null) {
            throw new Refusal(409, "AlreadyStarted", "An assistance shift is already going on");
        }
        CareHome.LssShift shift = new CareHome.LssShift();
        shift.personnelId = call.user().id;
        shift.personId = person.id;
        shift.start = Json.date(body, "start");
        shift.startVerification = Json.str(body, "startVerification");
        home.lssShifts.add(shift);
        return Json.obj("status", "OK");
    }

    /**
     * Ends the shift with its work times, each of a known work type. A shift the server never saw
     * start (sent while offline) is taken whole.
     */
    private Object endAssistance(Call call) {
        JsonObject body = call.json();
        CareHome.Person person = home.person(Json.str(body, "personId"));
        for (JsonElement time : Json.array(body, "workTimes")) {
            String type = Json.str(time.getAsJsonObject(), "Type");
            boolean known = false;
            for (JsonElement workType : home.data.lssWorkTypes) {
                known |= String.valueOf(type).equals(Json.str(workType.getAsJsonObject(), "id"));
            }
            if (!known) {
                throw new Refusal(400, "BadRequest", "No work type " + type);
            }
        }
        CareHome.LssShift shift = ongoingShift(call.user());
        if (shift == null || !shift.personId.equals(person.id)) {
            shift = new CareHome.LssShift();
            shift.personnelId = call.user().id;
            shift.personId = person.id;
            shift.start = Json.date(body, "start");
            shift.startVerification = Json.str(body, "startVerification");
            home.lssShifts.add(shift);
        }
        Date stop = Json.date(body, "stop");
        shift.stop = stop != null ? stop : new Date();
        shift.stopVerification = Json.str(body, "stopVerification");
        shift.workTimes = Json.array(body, "workTimes");
        return Json.obj("status", "OK");
    }
}
