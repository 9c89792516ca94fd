// Part of the backend stand-in (see Backend): the planning server's lists, schedules and visits,
// notes about residents and relays (recorded handover messages).
package localhost.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * Planned visits become Started, then Done (or Skipped, Cancelled), are corrected and approved by
 * their performer; visits that the app starts without a plan are added.
 */
final class PlanningRoutes {

    private final CareHome home;

    PlanningRoutes(CareHome home) {
        this.home = home;
    }

    void addTo(Router router) {
        router.tes("GET", "services", call -> Json.obj("services", home.data.services));
        for (String list : new String[]{"visitnames", "cancelreasons", "rejectreasons", "activitytypes"}) {
            router.tes("GET", "lists/" + list, call -> Json.obj("parameters", home.data.lists.get(list)));
        }
        router.tes("GET", "schedule", call -> schedule(call.user(), call.department().guid, null, null));
        router.tes("GET", "colleagues/{colleagueId}/schedule", call -> schedule(home.knownStaff(call.param("colleagueId")),
                call.department().guid, Json.parseDate(call.query("from")), Json.parseDate(call.query("to"))));
        router.tes("GET", "colleagues/{colleagueId}/visits", this::colleagueVisits);
        router.tes("GET", "persons/{personId}/schedule", this::personSchedule);
        router.tes("GET", "visits/history", this::history);
        router.tes("POST", "visits/start", this::startVisit);
        router.tes("POST", "visits/end", this::endVisit);
        router.tes("POST", "visits/undo", this::undoVisit);
        router.tes("POST", "visits/reject", call -> notFinished(call, "Skipped", "rejectreasons"));
        router.tes("POST", "visits/cancel", call -> notFinished(call, "Cancelled", "cancelreasons"));
        router.tes("POST", "visits/update", this::updateVisit);
        router.tes("POST", "visits/approve", this::approve);
        router.tes("GET", "persons/{personId}/notes", this::notes);
        router.tes("POST", "persons/{personId}/notes", this::postNote);
        router.tes("GET", "persons/{personId}/relay", this::relay);
        router.tes("POST", "relays", this::postRelay);
        router.tes("POST", "relays/{relayId}/ack", this::relayAck);
    }

    private static boolean within(Date date, Date from, Date to) {
        return (from == null || !date.before(from)) && (to == null || !date.after(to));
    }

    // Schedules

    /**
     * A performer's day: work times (as stamped, else as planned), activities and visits.
     */
    private Object schedule(CareHome.Staff staff, String department, Date from, Date to) {
        Date workStart = null;
        Date workStop = null;
        for (CareHome.WorkShift shift : home.data.workShifts) {
            if (shift.performer.equals(staff.id) && shift.department.equals(department)) {
                // A shift stamped without a plan has no planned times
                workStart = shift.stampedStart != null ? shift.stampedStart : shift.start != null ? home.today(shift.start) : null;
                workStop = shift.stampedStop != null ? shift.stampedStop : shift.stop != null ? home.today(shift.stop) : null;
            }
        }
        List<Object> activities = new ArrayList<>();
        for (CareHome.Activity activity : home.data.activities) {
            // One that has started is the app's own now, which keeps it through the next sync
            if (activity.performer.equals(staff.id) && activity.department.equals(department) && activity.started == null) {
                activities.add(Json.obj("id", activity.type, "instanceID", activity.id,
                        "name", home.listItemName("activitytypes", activity.type), "description", activity.description,
                        "startTime", activity.start != null ? home.today(activity.start) : null, "duration", activity.duration, "info", activity.info));
            }
        }
        List<Object> visits = new ArrayList<>();
        for (CareHome.Visit visit : home.data.visits) {
            // Only planned ones: a visit that the app started without a plan is already its own
            if (visit.planned && staff.id.equals(visit.performer) && visit.department.equals(department)
                    && within(visit.plannedStart, from, to)) {
                visits.add(visitDto(visit));
            }
        }
        return Json.obj("workStartTime", workStart, "workStopTime", workStop, "activities", activities, "visits", visits);
    }

    private Object visitDto(CareHome.Visit visit) {
        CareHome.Person person = home.person(visit.personIds.get(0));
        List<Object> services = new ArrayList<>();
        for (CareHome.PlannedService planned : visit.services) {
            JsonObject service = service(planned.id);
            services.add(Json.obj("type", Json.str(service, "type"), "subType", Json.str(service, "subType"),
                    "serviceID", planned.id, "serviceName", Json.str(service, "name"),
                    "autoJournal", Json.bool(service, "autoJournal"), "itemCount", planned.count));
        }
        Object coWorker = null;
        if (visit.coWorker != null) {
            CareHome.Staff other = home.knownStaff(visit.coWorker.performer);
            coWorker = Json.obj("dateTime", visit.plannedStart, "personnel", other.name, "phone", other.phone,
                    "mainVisit", visit.coWorker.mainVisit);
        }
        CareHome.Visit next = null;
        for (CareHome.Visit other : home.data.visits) {
            if (other.planned && other.personIds.contains(person.id) && other.plannedStart.after(visit.plannedStart)
                    && (next == null || other.plannedStart.before(next.plannedStart))) {
                next = other;
            }
        }
        return Json.obj("visitID", visit.id, "visitName", visit.name, "departmentGuid", visit.department,
                "description", visit.description, "startDateTime", visit.plannedStart, "duration", visit.duration,
                "note", visit.note, "travelMode", visit.travelMode, "person", home.personDto(person),
                "personInactive", person.inactive, "status", visit.status,
                "nextPlannedVisit", next == null ? null : Json.obj("dateTime", next.plannedStart, "visitName", next.name,
                        "personnel", next.performer != null ? home.knownStaff(next.performer).name : null),
                "coWorker", coWorker, "serviceList", services);
    }

    private JsonObject service(String id) {
        for (JsonElement service : home.data.services) {
            if (id.equals(Json.str(service.getAsJsonObject(), "id"))) {
                return service.getAsJsonObject();
            }
        }
        throw new Refusal(400, "BadRequest", "No service " + id);
    }

    private static boolean reported(CareHome.Visit visit) {
        return !"Planned".equals(visit.status) && !"Started".equals(visit.status);
    }

    /**
     * A reported visit as the visit history shows it, once per resident.
     */
    private void addReported(List<Object> list, CareHome.Visit visit) {
        for (String personId : visit.personIds) {
            List<Object> actions = new ArrayList<>();
            for (JsonElement element : visit.actions) {
                JsonObject action = element.getAsJsonObject();
                String serviceId = Json.str(action, "serviceTypeID");
                // A new id each read: the app copies the actions it reads in as new rows (VisitSaver)
            actions.add(Json.obj("actionID", home.newId(), "serviceTypeID", serviceId,
                        "serviceTypeName", Json.str(service(serviceId), "name"),
                        "count", Json.integer(action, "count") != null ? Json.integer(action, "count") : 0,
                        "time", Json.integer(action, "time") != null ? Json.integer(action, "time") : 0,
                        "done", Json.bool(action, "done")));
            }
            list.add(Json.obj("id", visit.id, "name", visit.name, "personId", personId,
                    "personName", home.person(personId).name(), "departmentId", visit.department,
                    "actualStartTime", visit.actualStart, "actualStopTime", visit.actualStop,
                    "exceptionId", visit.exceptionId, "exceptionText", visit.exceptionText, "status", visit.status,
                    "approved", visit.approved, "locked", visit.approved, "actions", actions));
        }
    }

    private Object history(Call call) {
        String department = call.department().guid;
        List<Object> visits = new ArrayList<>();
        for (CareHome.Visit visit : home.data.visits) {
            if (call.user().id.equals(visit.performer) && visit.department.equals(department) && reported(visit)) {
                addReported(visits, visit);
            }
        }
        return visits;
    }

    private Object colleagueVisits(Call call) {
        CareHome.Staff colleague = home.knownStaff(call.param("colleagueId"));
        Date from = Json.parseDate(call.query("from"));
        Date to = Json.parseDate(call.query("to"));
        List<Object> visits = new ArrayList<>();
        for (CareHome.Visit visit : home.data.visits) {
            if (colleague.id.equals(visit.performer) && reported(visit) && within(visit.plannedStart, from, to)) {
                addReported(visits, visit);
            }
        }
        return visits;
    }

    private Object personSchedule(Call call) {
        CareHome.Person person = home.person(call.param("personId"));
        Date from = Json.parseDate(call.query("from"));
        Date to = Json.parseDate(call.query("to"));
        List<Object> schedule = new ArrayList<>();
        for (CareHome.Visit visit : home.data.visits) {
            if (visit.personIds.contains(person.id) && within(visit.plannedStart, from, to)) {
                Integer actualDuration = visit.actualStart != null && visit.actualStop != null
                        ? (int) ((visit.actualStop.getTime() - visit.actualStart.getTime()) / 60000) : null;
                schedule.add(Json.obj("id", visit.id, "name", visit.name, "approved", visit.approved,
                        "performer", visit.performer != null ? Json.obj("name", home.knownStaff(visit.performer).name) : null,
                        "status", visit.status, "plannedStart", visit.plannedStart, "plannedDuration", visit.duration,
                        "actualStart", visit.actualStart, "actualDuration", actualDuration, "exceptionId", visit.exceptionId));
            }
        }
        return schedule;
    }

    // Visits

    /**
     * The visit the body names: a planned one of the department, or one the app started without a
     * plan (which is added).
     */
    private CareHome.Visit visitOf(Call call, JsonObject body, boolean create) {
        String id = Json.str(body, "id");
        CareHome.Visit visit = id == null ? null : home.visit(id);
        if (visit == null) {
            if (!create) {
                throw Refusal.notFound("visit", id);
            }
            List<String> personIds = Json.strings(body, "personIds");
            if (id == null || personIds.isEmpty()) {
                throw new Refusal(400, "BadRequest", "A visit needs an id and a person");
            }
            for (String personId : personIds) {
                home.person(personId);
            }
            visit = new CareHome.Visit();
            visit.id = id;
            visit.planned = false;
            visit.department = call.department().guid;
            visit.personIds = personIds;
            visit.plannedStart = Json.date(body, "startTime");
            home.data.visits.add(visit);
        }
        if (visit.approved) {
            throw new Refusal(409, "VisitApproved", "The visit is approved and locked");
        }
        return visit;
    }

    /**
     * Takes over what the app reports of a visit; the performer is the user.
     */
    private static void report(CareHome.Visit visit, Call call, JsonObject body) {
        visit.performer = call.user().id;
        if (Json.str(body, "name") != null) {
            visit.name = Json.str(body, "name");
        }
        if (!Json.strings(body, "personIds").isEmpty()) {
            visit.personIds = Json.strings(body, "personIds");
        }
        if (body.has("actions")) {
            visit.actions = Json.array(body, "actions");
        }
        if (body.has("startTime")) {
            visit.actualStart = Json.date(body, "startTime");
            visit.startVerification = Json.str(body, "startVerification");
        }
        if (body.has("stopTime")) {
            visit.actualStop = Json.date(body, "stopTime");
            visit.stopVerification = Json.str(body, "stopVerification");
        }
        visit.timeChanged |= Json.bool(body, "timeChanged");
    }

    private Object startVisit(Call call) {
        JsonObject body = call.json();
        CareHome.Visit visit = visitOf(call, body, true);
        if (!"Planned".equals(visit.status)) {
            throw new Refusal(409, "AlreadyStarted", "The visit is already " + visit.status);
        }
        report(visit, call, body);
        visit.status = "Started";
        return Json.obj("status", "OK");
    }

    /**
     * Ends a visit: Done when every action was done, else PartiallyDone. A visit the server never
     * saw start (sent while offline) is taken whole.
     */
    private Object endVisit(Call call) {
        JsonObject body = call.json();
        CareHome.Visit visit = visitOf(call, body, true);
        if (reported(visit)) {
            throw new Refusal(409, "AlreadyEnded", "The visit is already " + visit.status);
        }
        report(visit, call, body);
        boolean allDone = true;
        for (JsonElement action : visit.actions) {
            allDone &= Json.bool(action.getAsJsonObject(), "done");
        }
        visit.status = allDone ? "Done" : "PartiallyDone";
        return Json.obj("status", "OK");
    }

    /**
     * Undoes a start: a planned visit is planned again, one without a plan is gone.
     */
    private Object undoVisit(Call call) {
        // An undo of a visit the server never had is a bad request (the app's probe of this route)
        if (home.visit(Json.str(call.json(), "id")) == null) {
            throw new Refusal(400, "BadRequest", "No visit " + Json.str(call.json(), "id") + " to undo");
        }
        CareHome.Visit visit = visitOf(call, call.json(), false);
        if (visit.planned) {
            visit.status = "Planned";
            visit.actualStart = null;
            visit.actualStop = null;
            visit.exceptionId = null;
            visit.actions = new JsonArray();
        } else {
            home.data.visits.remove(visit);
        }
        return Json.obj("status", "OK");
    }

    private Object notFinished(Call call, String status, String reasons) {
        JsonObject body = call.json();
        CareHome.Visit visit = visitOf(call, body, true);
        String reason = Json.str(body, "exceptionId");
        if (reason == null || home.listItemName(reasons, reason) == null) {
            throw new Refusal(400, "BadRequest", "No reason " + reason);
        }
        report(visit, call, body);
        visit.status = status;
        visit.exceptionId = reason;
        visit.exceptionText = home.listItemName(reasons, reason);
        return Json.obj("status", "OK");
    }

    /**
     * Corrects a reported visit (name, status, residents, times, exception, actions).
     */
    private Object updateVisit(Call call) {
        JsonObject body = call.json();
        CareHome.Visit visit = visitOf(call, body, false);
        report(visit, call, body);
        if (Json.str(body, "status") != null) {
            visit.status = Json.str(body, "status");
        }
        if (body.has("exceptionId")) {
            visit.exceptionId = Json.str(body, "exceptionId");
            visit.exceptionText = Json.str(body, "exceptionText");
        }
        return Json.obj("status", "OK");
    }

    /**
     * Approves the user's reported visits; each answer tells whether that visit is approved.
     */
    private Object approve(Call call) {
        JsonObject body = call.json();
        List<Object> answers = new ArrayList<>();
        for (String id : Json.strings(body, "visitIds")) {
            CareHome.Visit visit = home.visit(id);
            boolean approved = visit != null && call.user().id.equals(visit.performer) && reported(visit);
            if (approved) {
                visit.approved = true;
            }
            answers.add(Json.obj("visitGuid", id, "approved", approved));
        }
        return Json.obj("visits", answers);
    }

    // Notes and relays

    private Object notes(Call call) {
        CareHome.Person person = home.person(call.param("personId"));
        List<Object> notes = new ArrayList<>();
        for (CareHome.Note note : home.data.notes) {
            if (note.personId.equals(person.id)) {
                notes.add(0, Json.obj("id", note.id, "time", note.time, "text", note.text, "personnel", note.personnel));
            }
        }
        return notes;
    }

    private Object postNote(Call call) {
        JsonObject body = call.json();
        CareHome.Person person = home.person(call.param("personId"));
        String text = Json.str(body, "text");
        if (text == null || text.trim().isEmpty()) {
            throw new Refusal(400, "BadRequest", "An empty note");
        }
        CareHome.Note note = new CareHome.Note();
        note.id = home.newId();
        note.personId = person.id;
        note.text = text;
        note.personnel = call.user().name;
        Date time = Json.date(body, "time");
        note.time = time != null ? time : new Date();
        home.data.notes.add(note);
        return Json.obj("status", "OK");
    }

    /**
     * The newest relay left at a resident that is not yet acknowledged.
     */
    private Object relay(Call call) {
        CareHome.Person person = home.person(call.param("personId"));
        CareHome.Relay newest = null;
        for (CareHome.Relay relay : home.data.relays) {
            if (relay.personId.equals(person.id) && !relay.acknowledged) {
                newest = relay;
            }
        }
        if (newest == null) {
            throw Refusal.notFound("relay for", person.id);
        }
        return Json.obj("id", newest.id, "created", newest.created, "text", newest.text, "from", newest.from,
                "attachmentId", newest.attachmentId,
                "attachmentType", newest.attachment != null ? newest.attachment.contentType : null);
    }

    /**
     * A relay is recorded during a visit and left at the resident the app names.
     */
    private Object postRelay(Call call) {
        JsonObject body = call.json();
        CareHome.Person person = home.person(Json.str(body, "personId"));
        CareHome.StoredFile file = new CareHome.StoredFile();
        file.contentType = Json.str(body, "contentType");
        try {
            file.bytes = Base64.getMimeDecoder().decode(String.valueOf(Json.str(body, "data")));
        } catch (IllegalArgumentException e) {
            throw new Refusal(400, "BadRequest", "The recording is not base64");
        }
        String attachmentId = home.store(file);
        CareHome.Relay relay = new CareHome.Relay();
        relay.id = home.newRelayId();
        relay.personId = person.id;
        relay.from = call.user().name;
        Date time = Json.date(body, "time");
        relay.created = time != null ? time : new Date();
        relay.attachment = file;
        relay.attachmentId = attachmentId;
        home.data.relays.add(relay);
        return Json.obj("status", "OK");
    }

    private Object relayAck(Call call) {
        long id = Long.parseLong(call.param("relayId"));
        for (CareHome.Relay relay : home.data.relays) {
            if (relay.id == id) {
                relay.acknowledged = true;
                return Json.obj("status", "OK");
            }
        }
        throw Refusal.notFound("relay", call.param("relayId"));
    }
}
