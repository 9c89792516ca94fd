// Part of the backend stand-in (see Backend): the alarm server's alarms and their handling,
// staff presence at residents, personal alarms with beacons, and each user's alarm sounds.
package localhost.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An alarm goes to the staff who get alarms from its department. One of them accepts it (the others
 * get the push RevokeAlarm), may forward it to a colleague (the push Alarms to them; if they reject
 * it, RejectedForwardedAlarm to the sender) or send it back, and ends it with a reason.
 */
final class AlarmRoutes {

    private final CareHome home;

    AlarmRoutes(CareHome home) {
        this.home = home;
    }

    void addTo(Router router) {
        router.dm80("GET", "alarms", call -> alarmsFor(home, call.session));
        router.dm80("GET", "alarms/all", this::allAlarms);
        router.dm80("GET", "alarms/reasons", call -> Json.obj("parameters", home.data.lists.get("alarmreasons")));
        router.dm80("GET", "alarms/log", this::alarmLog);
        router.dm80("POST", "alarms/assistance", this::assistance);
        router.dm80("POST", "alarms/emergency", this::emergency);
        router.dm80("POST", "alarms/{alarmId}/accept", this::accept);
        router.dm80("POST", "alarms/{alarmId}/ack", this::acknowledge);
        router.dm80("POST", "alarms/{alarmId}/reject", this::reject);
        router.dm80("POST", "alarms/{alarmId}/callended", this::callEnded);
        router.dm80("POST", "alarms/{alarmId}/end", this::end);
        router.dm80("POST", "alarms/{alarmId}/forward", this::forward);
        router.dm80("POST", "beacons/battery", this::batteryStatus);
        router.dm80("GET", "users/{userUuid}/alarmsound", this::alarmSounds);
        router.dm80("POST", "users/{userUuid}/alarmsignal", this::alarmSignal);
        router.dm80("POST", "presence/start", this::startPresence);
        router.dm80("POST", "presence/stop", this::stopPresence);
        router.dm80("POST", "presence/pause", this::pausePresence);
    }

    // Who gets which alarm

    /**
     * The departments a session gets alarms from: those it registered, else the one it works in.
     */
    private static List<String> alarmDepartments(CareHome.Session session) {
        if (session.alarmDepartments != null) {
            return session.alarmDepartments;
        }
        return session.department != null ? List.of(session.department) : Collections.emptyList();
    }

    private static boolean receives(CareHome home, CareHome.Session session, CareHome.Alarm alarm) {
        CareHome.Department department = home.department(alarm.department);
        return alarmDepartments(session).contains(alarm.department)
                && session.staff.membership(alarm.department) != null
                && home.modules(session.staff, department).contains("Alarm");
    }

    /**
     * The user's new alarms: those of their alarm departments that they have not rejected, and the
     * ones forwarded to them. The ones they handle are not sent again, as the app stores each
     * alarm it gets as new.
     */
    static List<Object> alarmsFor(CareHome home, CareHome.Session session) {
        List<Object> alarms = new ArrayList<>();
        String me = session.staff.id;
        for (CareHome.Alarm alarm : home.data.alarms) {
            boolean mine = "Unhandled".equals(alarm.status) && receives(home, session, alarm)
                    && !alarm.rejectedBy.contains(me) && !me.equals(alarm.raisedBy)
                    || "Assigned".equals(alarm.status) && me.equals(alarm.forwardedTo);
            if (mine) {
                alarms.add(home.alarmDto(alarm));
            }
        }
        return alarms;
    }

    /**
     * Sends the push "Alarms" to every device that gets the alarm, but not to the given user's.
     */
    private static void announce(CareHome home, CareHome.Alarm alarm, String exceptPersonnelId) {
        for (CareHome.Session session : home.sessions) {
            if (receives(home, session, alarm) && !session.staff.id.equals(exceptPersonnelId)
                    && !alarm.rejectedBy.contains(session.staff.id)) {
                home.push(session, CareHome.pushData("Alarms", "dm80uuid", home.data.server.dm80uuid));
            }
        }
    }

    /**
     * Tells the other devices that had the alarm that it is taken or over (the push RevokeAlarm).
     */
    private void revokeForOthers(CareHome.Alarm alarm, CareHome.Staff takenBy) {
        String json = Json.GSON.toJson(Json.obj("alarmId", alarm.id, "takenBy", takenBy.name));
        for (CareHome.Session session : home.sessions) {
            if (receives(home, session, alarm) && session.staff != takenBy) {
                home.push(session, CareHome.pushData("RevokeAlarm", "extraData", alarm.id, "extraDataJson", json));
            }
        }
    }

    /**
     * A resident's alarm device goes off.
     */
    static String raise(CareHome home, String alarmCode) {
        CareHome.Person person = home.personByAlarmCode(alarmCode);
        if (person == null) {
            throw new IllegalArgumentException("No alarm device " + alarmCode);
        }
        CareHome.Alarm alarm = newAlarm(home, person.department, "Alarm", "Larmknapp", "Trygghetslarm", 2);
        alarm.code = alarmCode;
        alarm.personId = person.id;
        alarm.voiceAlarm = true;
        alarm.requiresPresence = true;
        alarm.requiresReason = true;
        announce(home, alarm, null);
        return alarm.id;
    }

    private static CareHome.Alarm newAlarm(CareHome home, String department, String type, String typeDescription,
                                           String text, int priority) {
        CareHome.Alarm alarm = new CareHome.Alarm();
        alarm.id = home.newAlarmId();
        alarm.department = department;
        alarm.type = type;
        alarm.typeDescription = typeDescription;
        alarm.text = text;
        alarm.priority = priority;
        alarm.revokeTimeout = 60;
        alarm.color = priority <= 1 ? "#B71C1C" : "#E53935";
        alarm.received = new Date();
        home.data.alarms.add(alarm);
        return alarm;
    }

    // Reading

    private Object allAlarms(Call call) {
        String department = call.department().guid;
        List<Object> alarms = new ArrayList<>();
        for (CareHome.Alarm alarm : home.data.alarms) {
            if (alarm.department.equals(department) && alarm.endedAt == null) {
                alarms.add(home.alarmDto(alarm));
            }
        }
        return alarms;
    }

    /**
     * The department's alarms, newest first.
     */
    private Object alarmLog(Call call) {
        String department = call.department().guid;
        List<CareHome.Alarm> alarms = new ArrayList<>(home.data.alarms);
        alarms.sort((a, b) -> b.received.compareTo(a.received));
        List<Object> log = new ArrayList<>();
        for (CareHome.Alarm alarm : alarms) {
            if (alarm.department.equals(department)) {
                CareHome.Staff responder = alarm.acceptedBy != null ? home.staff(alarm.acceptedBy) : null;
                log.add(Json.obj("alarmSerialNumber", alarm.id, "alarmCode", alarm.code,
                        "careTaker", home.alarmPersonName(alarm), "alarmHandled", alarm.endedAt != null,
                        "alarmReceivedTime", alarm.received, "alarmRespondedName", responder != null ? responder.name : null,
                        "alarmRespondedTime", alarm.respondedAt, "alarmType", alarm.typeDescription));
            }
        }
        return log;
    }

    // Handling

    /**
     * Whoever accepts first takes the alarm; a later accept learns who took it.
     */
    private Object accept(Call call) {
        CareHome.Alarm alarm = home.alarm(call.param("alarmId"));
        CareHome.Staff me = call.user();
        if (alarm.endedAt != null) {
            throw new Refusal(410, "AlarmEnded", "The alarm is over");
        }
        if (alarm.acceptedBy != null && !alarm.acceptedBy.equals(me.id)) {
            return Json.obj("status", false, "takenBy", home.knownStaff(alarm.acceptedBy).name);
        }
        if (alarm.acceptedBy == null) {
            alarm.status = "Accepted";
            alarm.acceptedBy = me.id;
            alarm.respondedAt = new Date();
            alarm.forwardedTo = null;
            revokeForOthers(alarm, me);
        }
        return Json.obj("status", true);
    }

    /**
     * An emergency alarm's acknowledgement: the user has seen it.
     */
    private Object acknowledge(Call call) {
        CareHome.Alarm alarm = home.alarm(call.param("alarmId"));
        alarm.acknowledgedBy.add(call.user().id);
        if ("Unhandled".equals(alarm.status)) {
            alarm.status = "EmergencyAck";
        }
        return Json.obj("status", "OK");
    }

    /**
     * Rejecting a new alarm leaves it to the others; rejecting one's own alarm sends it back to the
     * department; rejecting a forwarded alarm returns it, and the sender is told.
     */
    private Object reject(Call call) {
        CareHome.Alarm alarm = home.alarm(call.param("alarmId"));
        CareHome.Staff me = call.user();
        if (alarm.endedAt != null) {
            throw new Refusal(410, "AlarmEnded", "The alarm is over");
        }
        alarm.rejectedBy.add(me.id);
        if ("Assigned".equals(alarm.status) && me.id.equals(alarm.forwardedTo)) {
            alarm.forwardedTo = null;
            alarm.status = alarm.acceptedBy != null ? "Accepted" : "Unhandled";
            CareHome.Staff sender = home.staff(alarm.forwardedBy);
            if (sender != null) {
                home.push(sender, CareHome.pushData("RejectedForwardedAlarm", "extraData", alarm.id));
            }
        } else if (me.id.equals(alarm.acceptedBy)) {
            sendBack(alarm, me);
        }
        return Json.obj("status", "OK");
    }

    private void sendBack(CareHome.Alarm alarm, CareHome.Staff me) {
        alarm.status = "Unhandled";
        alarm.acceptedBy = null;
        alarm.forwardedTo = null;
        alarm.currentStep++;
        announce(home, alarm, me.id);
    }

    private Object callEnded(Call call) {
        CareHome.Alarm alarm = home.alarm(call.param("alarmId"));
        if (call.user().id.equals(alarm.acceptedBy) && alarm.endedAt == null) {
            alarm.status = "CallFinished";
        }
        return Json.obj("status", "OK");
    }

    /**
     * Ends an alarm with its reason and the actions taken. An alarm someone else handles can't be
     * ended; one that nobody took is ended and taken from the others.
     */
    private Object end(Call call) {
        CareHome.Alarm alarm = home.alarm(call.param("alarmId"));
        CareHome.Staff me = call.user();
        JsonObject body = call.json();
        if (alarm.endedAt != null) {
            return Json.obj("status", "OK");
        }
        if (alarm.acceptedBy != null && !alarm.acceptedBy.equals(me.id)) {
            throw new Refusal(409, "AlarmTaken", "The alarm is handled by " + home.knownStaff(alarm.acceptedBy).name);
        }
        String reasonId = Json.str(body, "reasonId");
        if (reasonId != null && home.listItemName("alarmreasons", reasonId) == null) {
            throw new Refusal(400, "BadRequest", "No alarm reason " + reasonId);
        }
        if (reasonId == null && alarm.requiresReason) {
            throw new Refusal(400, "ReasonRequired", "The alarm needs a reason");
        }
        if (alarm.acceptedBy == null) {
            alarm.acceptedBy = me.id;
            alarm.respondedAt = new Date();
            revokeForOthers(alarm, me);
        }
        Date time = Json.date(body, "time");
        alarm.status = "Completed";
        alarm.reasonId = reasonId;
        alarm.actions = Json.array(body, "actions");
        alarm.acknowledgeMethod = Json.str(body, "acknowledgeMethod");
        alarm.endedAt = time != null ? time : new Date();
        return Json.obj("status", "OK");
    }

    /**
     * Forwards an alarm to a colleague, or with no receiver sends it back to the department.
     */
    private Object forward(Call call) {
        CareHome.Alarm alarm = home.alarm(call.param("alarmId"));
        CareHome.Staff me = call.user();
        JsonObject body = call.json();
        if (alarm.endedAt != null) {
            throw new Refusal(410, "AlarmEnded", "The alarm is over");
        }
        String receiverId = Json.str(body, "receiver");
        if (receiverId == null) {
            sendBack(alarm, me);
            return Json.obj("status", "OK");
        }
        CareHome.Staff receiver = home.knownStaff(receiverId);
        alarm.status = "Assigned";
        alarm.acceptedBy = null;
        alarm.forwardedBy = me.id;
        alarm.forwardedTo = receiver.id;
        alarm.rejectedBy.remove(receiver.id);
        alarm.currentStep++;
        home.push(receiver, CareHome.pushData("Alarms", "dm80uuid", home.data.server.dm80uuid));
        return Json.obj("status", "OK");
    }

    // Alarms raised by staff

    /**
     * A request for help: with the code of an alarm, help with that alarm's resident, else help in
     * the department. The colleagues get it as an alarm.
     */
    private Object assistance(Call call) {
        JsonObject body = call.json();
        CareHome.Staff me = call.user();
        String code = Json.str(body, "alarmCode");
        CareHome.Person person = code != null ? home.personByAlarmCode(code) : null;
        String department = person != null ? person.department : call.department().guid;
        CareHome.Alarm alarm = newAlarm(home, department, "Assistance", "Assistans",
                "Assistance requested by " + me.name, 1);
        alarm.code = code;
        alarm.personId = person != null ? person.id : null;
        alarm.raisedBy = me.id;
        alarm.location = nearestBeacon(body);
        announce(home, alarm, me.id);
        return Json.obj("status", "OK");
    }

    /**
     * A staff member's personal (assault) alarm: top priority, where the nearest beacon is.
     */
    private Object emergency(Call call) {
        JsonObject body = call.json();
        CareHome.Staff me = call.user();
        CareHome.Alarm alarm = newAlarm(home, call.department().guid, "StaffSecurity", "Personlarm",
                "Personal alarm from " + me.name, 0);
        alarm.raisedBy = me.id;
        alarm.location = nearestBeacon(body);
        alarm.text += alarm.location != null ? ", " + alarm.location : "";
        alarm.requiresPresence = true;
        announce(home, alarm, me.id);
        return Json.obj("status", "OK");
    }

    private String nearestBeacon(JsonObject body) {
        String location = null;
        double nearest = Double.MAX_VALUE;
        for (JsonElement element : Json.array(body, "beacons")) {
            JsonObject seen = element.getAsJsonObject();
            for (CareHome.Beacon beacon : home.data.beacons) {
                if (beacon.id.equals(Json.str(seen, "id")) && seen.get("distance").getAsDouble() < nearest) {
                    nearest = seen.get("distance").getAsDouble();
                    location = beacon.location;
                }
            }
        }
        return location;
    }

    private Object batteryStatus(Call call) {
        for (JsonElement element : call.jsonArray()) {
            JsonObject status = element.getAsJsonObject();
            for (CareHome.Beacon beacon : home.data.beacons) {
                if (beacon.id.equals(Json.str(status, "id"))) {
                    beacon.level = Json.integer(status, "level");
                }
            }
        }
        return Json.obj("status", "OK");
    }

    // Alarm sounds

    private CareHome.Staff self(Call call) {
        if (!call.user().id.equals(call.param("userUuid"))) {
            throw new Refusal(403, "NoPermissions", "Settings of another user");
        }
        return call.user();
    }

    private Object alarmSounds(Call call) {
        CareHome.Staff me = self(call);
        return Json.obj("alarmSignal", me.alarmSignal, "alarmSounds", me.alarmSounds);
    }

    private Object alarmSignal(Call call) {
        self(call).alarmSignal = Boolean.parseBoolean(call.query("alarmSignal"));
        return Json.obj("status", "OK");
    }

    // Presence: staff present at a resident

    private CareHome.Presence presence(String id) {
        for (CareHome.Presence presence : home.presences) {
            if (presence.id.equals(id)) {
                return presence;
            }
        }
        throw Refusal.notFound("presence", id);
    }

    private Object startPresence(Call call) {
        JsonObject body = call.json();
        String id = Json.str(body, "presenceId");
        for (CareHome.Presence presence : home.presences) {
            if (presence.id.equals(id)) {
                throw new Refusal(409, "AlreadyStarted", "The presence is already started");
            }
        }
        CareHome.Presence presence = new CareHome.Presence();
        presence.id = id;
        presence.personnelId = call.user().id;
        presence.start = Json.date(body, "startTime");
        presence.personId = Json.str(body, "personId");
        presence.alarmCode = Json.str(body, "alarmCode");
        presence.startVerification = Json.str(body, "startVerification");
        home.presences.add(presence);
        return Json.obj("status", "OK");
    }

    private Object stopPresence(Call call) {
        JsonObject body = call.json();
        CareHome.Presence presence = presence(Json.str(body, "presenceId"));
        presence.end = Json.date(body, "endTime");
        presence.stopVerification = Json.str(body, "stopVerification");
        presence.reason = Json.str(body, "reason");
        presence.paused = false;
        return Json.obj("status", "OK");
    }

    private Object pausePresence(Call call) {
        JsonObject body = call.json();
        CareHome.Presence presence = presence(Json.str(body, "presenceId"));
        if (presence.end != null) {
            throw new Refusal(410, "PresenceEnded", "The presence is over");
        }
        presence.paused = Json.bool(body, "pause");
        return Json.obj("status", "OK");
    }
}
