// Part of the backend stand-in (see Backend): the care home's data, in memory, seeded from the data
// file, and what several route groups share (sessions, pushes, the shapes of persons, locks and
// alarms as the app reads them).
package localhost.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the server knows. Handlers run one at a time (Backend locks on this object).
 */
final class CareHome {

    // The data file's shapes; what is not in the file is the state the calls change.

    static final class Server {
        String dm80uuid;
        String dm80Version;
        String tesVersion;
        int apiVersion;
        String timeZone;
        boolean externalAuth;
        String minAppVersion;
        String requiredAppVersionAndroid;
        int sessionIdleMinutes;
        int passwordMaxAgeDays;
        int passwordWarningDays;
        int passwordMinLength;
        List<String> blockedPhones = new ArrayList<>();
        Integer beepVoiceAlarm;
        Integer beepTechAlarm;
        String recommendedAce;
        String recommendedBt;
        String recommendedMini;
        List<String> tesFeatures = new ArrayList<>();
        List<String> dm80Features = new ArrayList<>();
        JsonObject loginSettings = new JsonObject();
    }

    static final class Department {
        String guid;
        String name;
        List<String> modules = new ArrayList<>();
    }

    static final class Membership {
        String guid;
        List<String> roles = new ArrayList<>();
        /** The modules of the department this user may use; all of them when absent. */
        List<String> modules;
    }

    /** A second login factor: Rfid (the tag), Yubico (the key's public id) or Sms (the code sent). */
    static final class TwoFactor {
        String type;
        String code;
    }

    static final class Staff {
        String id;
        String username;
        String password;
        String name;
        String phone;
        int passwordAgeDays;
        boolean disabled;
        boolean external;
        TwoFactor twoFactor;
        List<Membership> departments = new ArrayList<>();
        transient LocalDate passwordChanged;
        transient boolean alarmSignal = true;
        transient JsonArray alarmSounds;

        Membership membership(String departmentGuid) {
            for (Membership membership : departments) {
                if (membership.guid.equals(departmentGuid)) {
                    return membership;
                }
            }
            return null;
        }
    }

    static final class Camera {
        String name;
        String mac;
        String url;
        int timeout;
        transient String visitGuid;
    }

    static final class Person {
        String id;
        String department;
        String firstName;
        String lastName;
        String ssn;
        String address;
        String zipCode;
        String city;
        String geoCoordinates;
        String phoneNo;
        String mobilePhone;
        String callbackNumber;
        /** The kind of the resident's voice alarm device, if it calls back: "Accent" or "IPACS". */
        String alarmDevice;
        String healthInformation;
        String doorCode;
        String keyInfo;
        String routeDescription;
        String rfid;
        String rfid2;
        boolean inactive;
        boolean showAllServices;
        List<String> alarmCodes = new ArrayList<>();
        List<String> grantedServices = new ArrayList<>();
        JsonArray relatives = new JsonArray();
        JsonArray lssSchedule = new JsonArray();
        List<Camera> cameras = new ArrayList<>();

        String name() {
            return firstName + " " + lastName;
        }
    }

    static final class Lock {
        String deviceAddress;
        String serialNumber;
        String deviceName;
        int deviceType;
        String description;
        String location;
        int battLevel;
        int battLowLevel;
        int installationType;
        String firmwareVersion;
        String signature;
        List<String> personIds = new ArrayList<>();
        String tbdnk;
        String tbdnAddress;
        String secret;
        transient List<JsonObject> events = new ArrayList<>();
    }

    static final class Firmware {
        String version;
        String checksum;
        int size;
    }

    static final class Beacon {
        String id;
        String location;
        transient Integer level;
    }

    static final class WorkShift {
        String performer;
        String department;
        String start;
        String stop;
        transient Date stampedStart;
        transient Date stampedStop;
    }

    static final class Activity {
        String id;
        String performer;
        String department;
        String type;
        String start;
        int duration;
        String description;
        String info;
        transient Date started;
        transient Date ended;
    }

    static final class PlannedService {
        String id;
        Integer count;
    }

    static final class CoWorker {
        String performer;
        boolean mainVisit;
    }

    static final class Visit {
        String id;
        String name;
        String department;
        String performer;
        List<String> personIds = new ArrayList<>();
        String start;
        /** Instead of a start: planned this many minutes before the server starts. */
        Integer minutesAgo;
        int duration;
        String travelMode;
        String description;
        String note;
        List<PlannedService> services = new ArrayList<>();
        CoWorker coWorker;
        transient Date plannedStart;
        transient String status = "Planned";
        transient boolean planned = true;
        transient Date actualStart;
        transient Date actualStop;
        transient String startVerification;
        transient String stopVerification;
        transient boolean timeChanged;
        transient String exceptionId;
        transient String exceptionText;
        transient boolean approved;
        transient JsonArray actions = new JsonArray();
    }

    static final class Alarm {
        String id;
        String code;
        String type;
        String typeDescription;
        String text;
        int priority;
        int revokeTimeout;
        boolean voiceAlarm;
        String color;
        int minutesAgo;
        boolean requiresPresence;
        boolean requiresReason;
        boolean requiresAction;
        String status = "Unhandled";
        String acceptedBy;
        String reasonId;
        transient String department;
        transient String personId;
        /** For an alarm of a staff member (personal or assistance alarm): who raised it, and where. */
        transient String raisedBy;
        transient String location;
        transient Date received;
        transient Date respondedAt;
        transient Date endedAt;
        transient String forwardedBy;
        transient String forwardedTo;
        transient Set<String> rejectedBy = new HashSet<>();
        transient Set<String> acknowledgedBy = new HashSet<>();
        transient int currentStep;
        transient JsonArray actions = new JsonArray();
        transient String acknowledgeMethod;
    }

    static final class StoredFile {
        String contentType;
        int seconds;
        transient byte[] bytes;
    }

    static final class Message {
        String guid;
        String department;
        String to;
        String from;
        String subject;
        String body;
        int minutesAgo;
        StoredFile attachment;
        transient Date date;
        transient String attachmentId;
        transient Set<String> readBy = new HashSet<>();
    }

    static final class Chat {
        String from;
        String to;
        String body;
        int minutesAgo;
        boolean seen;
        transient int id;
        transient Date time;
        transient String toPhone;
    }

    static final class Note {
        String personId;
        String text;
        String personnel;
        int minutesAgo;
        transient String id;
        transient Date time;
    }

    static final class Relay {
        String personId;
        String from;
        String text;
        int minutesAgo;
        StoredFile attachment;
        transient long id;
        transient Date created;
        transient String attachmentId;
        transient boolean acknowledged;
    }

    /** The data file as a whole. */
    static final class Seed {
        Server server;
        List<Department> departments = new ArrayList<>();
        List<Staff> staff = new ArrayList<>();
        List<Person> persons = new ArrayList<>();
        List<Lock> locks = new ArrayList<>();
        List<Firmware> firmware = new ArrayList<>();
        List<Beacon> beacons = new ArrayList<>();
        JsonArray services = new JsonArray();
        Map<String, JsonArray> lists = new LinkedHashMap<>();
        JsonArray lssWorkTypes = new JsonArray();
        JsonArray alarmSounds = new JsonArray();
        List<WorkShift> workShifts = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<Visit> visits = new ArrayList<>();
        List<Alarm> alarms = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Chat> chat = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        List<Relay> relays = new ArrayList<>();
    }

    // State that only the calls make

    /** A logged-in device. */
    static final class Session {
        String token;
        Staff staff;
        String phoneNumber;
        String fcmToken;
        String department;
        List<String> alarmDepartments;
        Date created = new Date();
        long lastSeen = System.currentTimeMillis();
    }

    static final class Presence {
        String id;
        String personnelId;
        String personId;
        String alarmCode;
        String startVerification;
        Date start;
        Date end;
        String stopVerification;
        String reason;
        boolean paused;
    }

    static final class LssShift {
        String personnelId;
        String personId;
        Date start;
        Date stop;
        String startVerification;
        String stopVerification;
        JsonArray workTimes = new JsonArray();
    }

    final Seed data;
    final ZoneId zone;
    final List<Session> sessions = new ArrayList<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    final List<Presence> presences = new ArrayList<>();
    final List<LssShift> lssShifts = new ArrayList<>();
    final Set<String> registeredPhones = new HashSet<>();
    /** Users who passed the external (web) login, and when. */
    final Map<String, Date> externalLogins = new LinkedHashMap<>();
    /** Lock secrets handed out for locks not yet registered, by device address. */
    final Map<String, String> pendingSecrets = new LinkedHashMap<>();
    /** The port of the camera stand-in, which serves every camera's stream. */
    int cameraPort;
    private final List<Backend.Push> outbox = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextAlarmId = 7000;
    private int nextChatId = 1;
    private long nextRelayId = 500;

    CareHome(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = Json.GSON.fromJson(reader, Seed.class);
        }
        zone = ZoneId.of(data.server.timeZone);
        LocalDate today = LocalDate.now(zone);
        for (Staff staff : data.staff) {
            staff.passwordChanged = today.minusDays(staff.passwordAgeDays);
            staff.alarmSounds = data.alarmSounds.deepCopy();
        }
        for (Visit visit : data.visits) {
            visit.plannedStart = visit.minutesAgo != null ? minutesAgo(visit.minutesAgo) : today(visit.start);
        }
        for (Alarm alarm : data.alarms) {
            alarm.received = minutesAgo(alarm.minutesAgo);
            Person person = personByAlarmCode(alarm.code);
            alarm.personId = person.id;
            alarm.department = person.department;
            if (!"Unhandled".equals(alarm.status)) {
                alarm.respondedAt = new Date(alarm.received.getTime() + 2 * 60000);
                alarm.endedAt = new Date(alarm.received.getTime() + 15 * 60000);
            }
            nextAlarmId = Math.max(nextAlarmId, Integer.parseInt(alarm.id));
        }
        for (Message message : data.messages) {
            message.date = minutesAgo(message.minutesAgo);
            message.attachmentId = store(message.attachment);
        }
        for (Chat chat : data.chat) {
            chat.id = nextChatId++;
            chat.time = minutesAgo(chat.minutesAgo);
        }
        for (Note note : data.notes) {
            note.id = UUID.randomUUID().toString();
            note.time = minutesAgo(note.minutesAgo);
        }
        for (Relay relay : data.relays) {
            relay.id = nextRelayId++;
            relay.created = minutesAgo(relay.minutesAgo);
            relay.attachmentId = store(relay.attachment);
        }
    }

    // Time

    /** Today at the time of day (HH:mm) in the server's time zone. */
    Date today(String timeOfDay) {
        return Date.from(ZonedDateTime.of(LocalDate.now(zone), LocalTime.parse(timeOfDay), zone).toInstant());
    }

    static Date minutesAgo(int minutes) {
        return new Date(System.currentTimeMillis() - minutes * 60000L);
    }

    // Look-ups

    Department department(String guidOrName) {
        for (Department department : data.departments) {
            if (department.guid.equals(guidOrName) || department.name.equals(guidOrName)) {
                return department;
            }
        }
        return null;
    }

    Staff staff(String idOrUsername) {
        for (Staff staff : data.staff) {
            if (staff.id.equals(idOrUsername) || staff.username.equalsIgnoreCase(idOrUsername)) {
                return staff;
            }
        }
        return null;
    }

    Staff knownStaff(String id) {
        Staff staff = id == null ? null : staff(id);
        if (staff == null) {
            throw Refusal.notFound("personnel", id);
        }
        return staff;
    }

    Person person(String id) {
        for (Person person : data.persons) {
            if (person.id.equals(id)) {
                return person;
            }
        }
        throw Refusal.notFound("person", id);
    }

    Person personByAlarmCode(String code) {
        for (Person person : data.persons) {
            if (person.alarmCodes.contains(code)) {
                return person;
            }
        }
        return null;
    }

    Lock lock(String deviceAddress) {
        for (Lock lock : data.locks) {
            if (lock.deviceAddress.equalsIgnoreCase(deviceAddress)) {
                return lock;
            }
        }
        return null;
    }

    Alarm alarm(String id) {
        for (Alarm alarm : data.alarms) {
            if (alarm.id.equals(id)) {
                return alarm;
            }
        }
        throw Refusal.notFound("alarm", id);
    }

    Visit visit(String id) {
        for (Visit visit : data.visits) {
            if (visit.id.equals(id)) {
                return visit;
            }
        }
        return null;
    }

    /** The department's modules that the user may use there. */
    List<String> modules(Staff staff, Department department) {
        Membership membership = staff.membership(department.guid);
        List<String> modules = new ArrayList<>(department.modules);
        if (membership != null && membership.modules != null) {
            modules.retainAll(membership.modules);
        }
        return modules;
    }

    /** Only the alarm server part: none of the user's departments has a planning module. */
    boolean dm80Only(Staff staff) {
        for (Membership membership : staff.departments) {
            List<String> modules = modules(staff, department(membership.guid));
            if (modules.contains("Planning") || modules.contains("ActionReg") || modules.contains("LSS")) {
                return false;
            }
        }
        return true;
    }

    String newId() {
        return UUID.randomUUID().toString();
    }

    String newAlarmId() {
        return Integer.toString(++nextAlarmId);
    }

    int newChatId() {
        return nextChatId++;
    }

    long newRelayId() {
        return nextRelayId++;
    }

    String newSecret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }

    // Stored files (message and relay attachments)

    /** Keeps a file and returns its id; a seeded file without data is a short tone. */
    String store(StoredFile file) {
        if (file == null) {
            return null;
        }
        if (file.bytes == null) {
            file.bytes = Tone.wav(file.seconds);
        }
        String id = newId();
        files.put(id, file);
        return id;
    }

    // Sessions

    Session newSession(Staff staff, JsonObject login) {
        Session session = new Session();
        session.token = newSecret().replaceAll("[^A-Za-z0-9]", "");
        session.staff = staff;
        session.phoneNumber = Json.str(login, "phoneNumber");
        sessions.add(session);
        return session;
    }

    /**
     * The session that an Authorization header ("Bearer <token>") names. An unknown token, or one
     * unused for longer than the server allows, is refused with 401.
     */
    Session session(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer\\s+", "");
        long idleLimit = data.server.sessionIdleMinutes * 60000L;
        for (Session session : new ArrayList<>(sessions)) {
            if (session.token.equals(token)) {
                if (System.currentTimeMillis() - session.lastSeen > idleLimit) {
                    sessions.remove(session);
                    break;
                }
                session.lastSeen = System.currentTimeMillis();
                return session;
            }
        }
        throw new Refusal(401, "SessionExpired", "The session is not valid; log in again");
    }

    List<Session> sessionsOf(Staff staff) {
        List<Session> list = new ArrayList<>();
        for (Session session : sessions) {
            if (session.staff == staff) {
                list.add(session);
            }
        }
        return list;
    }

    // Pushes: queued while a call runs, handed on by Backend when it is done

    void push(Session session, Map<String, String> data) {
        if (session.fcmToken != null) {
            outbox.add(new Backend.Push(session.fcmToken, session.staff.id, data));
        }
    }

    void push(Staff staff, Map<String, String> data) {
        for (Session session : sessionsOf(staff)) {
            push(session, data);
        }
    }

    List<Backend.Push> takePushes() {
        List<Backend.Push> pushes = new ArrayList<>(outbox);
        outbox.clear();
        return pushes;
    }

    static Map<String, String> pushData(String message, String... keysAndValues) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("message", message);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return data;
    }

    // What a staff member is doing, as colleagues see it (ColleagueDto): state 0 logged out, 1 free,
    // 2 busy, what, and since when

    Map<String, Object> presence(Staff staff) {
        List<Session> sessions = sessionsOf(staff);
        if (sessions.isEmpty()) {
            return presence(0, "Logged out", null);
        }
        for (Alarm alarm : data.alarms) {
            if (staff.id.equals(alarm.acceptedBy) && alarm.endedAt == null) {
                return presence(2, "Alarm: " + alarmPersonName(alarm), alarm.respondedAt);
            }
        }
        for (Presence presence : presences) {
            if (staff.id.equals(presence.personnelId) && presence.end == null) {
                return presence(2, presence.paused ? "Presence (paused)" : "Presence", presence.start);
            }
        }
        for (Visit visit : data.visits) {
            if (staff.id.equals(visit.performer) && "Started".equals(visit.status)) {
                return presence(2, "Visit: " + personNames(visit.personIds), visit.actualStart);
            }
        }
        for (LssShift shift : lssShifts) {
            if (staff.id.equals(shift.personnelId) && shift.stop == null) {
                return presence(2, "Assistance: " + person(shift.personId).name(), shift.start);
            }
        }
        for (Activity activity : data.activities) {
            if (staff.id.equals(activity.performer) && activity.started != null && activity.ended == null) {
                return presence(2, "Activity: " + listItemName("activitytypes", activity.type), activity.started);
            }
        }
        for (WorkShift shift : data.workShifts) {
            if (staff.id.equals(shift.performer) && shift.stampedStart != null && shift.stampedStop == null) {
                return presence(1, "Working", shift.stampedStart);
            }
        }
        return presence(1, "Logged in", sessions.get(0).created);
    }

    private static Map<String, Object> presence(int state, String text, Date since) {
        return Json.obj("presence", text, "presenceTime", since, "state", state);
    }

    String personNames(List<String> personIds) {
        List<String> names = new ArrayList<>();
        for (String id : personIds) {
            names.add(person(id).name());
        }
        return String.join(", ", names);
    }

    /** The name of an entry of a server list (reasons, activity types ...), null if none has the id. */
    String listItemName(String list, String id) {
        for (JsonElement item : data.lists.get(list)) {
            if (id != null && id.equals(Json.str(item.getAsJsonObject(), "id"))) {
                return Json.str(item.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    // The shapes the app reads (tesrest.model.generaldata)

    Map<String, Object> personDto(Person person) {
        List<Object> locks = new ArrayList<>();
        for (Lock lock : data.locks) {
            if (lock.personIds.contains(person.id)) {
                locks.add(lockDto(lock));
            }
        }
        JsonArray lssSchedule = new JsonArray();
        for (JsonElement type : person.lssSchedule) {
            JsonObject typeDto = new JsonObject();
            typeDto.addProperty("type", Json.str(type.getAsJsonObject(), "type"));
            JsonArray shifts = new JsonArray();
            for (JsonElement shift : Json.array(type.getAsJsonObject(), "shifts")) {
                JsonObject shiftDto = new JsonObject();
                shiftDto.addProperty("from", Json.formatDate(today(Json.str(shift.getAsJsonObject(), "from"))));
                shiftDto.addProperty("to", Json.formatDate(today(Json.str(shift.getAsJsonObject(), "to"))));
                shifts.add(shiftDto);
            }
            typeDto.add("shifts", shifts);
            lssSchedule.add(typeDto);
        }
        boolean hasNotes = false;
        for (Note note : data.notes) {
            hasNotes |= note.personId.equals(person.id);
        }
        boolean hasRelay = false;
        for (Relay relay : data.relays) {
            hasRelay |= relay.personId.equals(person.id) && !relay.acknowledged;
        }
        return Json.obj("id", person.id, "ssn", person.ssn, "alarmCodes", person.alarmCodes,
                "firstName", person.firstName, "lastName", person.lastName, "phoneNo", person.phoneNo,
                "mobilePhone", person.mobilePhone, "callbackNumber", person.callbackNumber,
                "healthInformation", person.healthInformation, "address", person.address, "zipCode", person.zipCode,
                "city", person.city, "doorCode", person.doorCode, "keyInfo", person.keyInfo,
                "routeDescription", person.routeDescription, "rfid", person.rfid, "rfid2", person.rfid2,
                "hasNotes", hasNotes, "hasRelay", hasRelay, "isInactive", person.inactive,
                "hasCamera", !person.cameras.isEmpty(), "showAllServices", person.showAllServices,
                "relatives", person.relatives, "grantedServices", person.grantedServices,
                "lssSchedule", lssSchedule, "locks", locks);
    }

    Map<String, Object> lockDto(Lock lock) {
        long validFrom = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
        String battStatus = lock.battLevel < 0 ? "Unknown"
                : lock.battLevel <= lock.battLowLevel / 2 ? "Critical"
                : lock.battLevel <= lock.battLowLevel ? "Low" : "OK";
        return Json.obj("deviceAddress", lock.deviceAddress, "serialNumber", lock.serialNumber,
                "deviceName", lock.deviceName, "deviceType", lock.deviceType, "description", lock.description,
                "location", lock.location, "battStatus", battStatus, "battLevel", lock.battLevel,
                "battLowLevel", lock.battLowLevel,
                "tbdn", Json.obj("tbdnk", lock.tbdnk, "address", lock.tbdnAddress, "validFromSeconds", validFrom,
                        "validUntilSeconds", validFrom + 7 * 24 * 3600),
                "installationType", lock.installationType, "firmwareVersion", lock.firmwareVersion,
                "signature", lock.signature, "personIds", lock.personIds);
    }

    String alarmPersonName(Alarm alarm) {
        return alarm.personId != null ? person(alarm.personId).name() : knownStaff(alarm.raisedBy).name;
    }

    Map<String, Object> alarmDto(Alarm alarm) {
        Person person = alarm.personId == null ? null : person(alarm.personId);
        Staff raisedBy = alarm.raisedBy == null ? null : knownStaff(alarm.raisedBy);
        Department department = department(alarm.department);
        // Where the user is in the alarm's steps: accept it, then be present, give a reason, note
        // the actions, acknowledge
        String state = "Unhandled".equals(alarm.status) || "Assigned".equals(alarm.status) ? "ACCEPT"
                : alarm.requiresPresence ? "PRESENCE" : alarm.requiresReason ? "REASON"
                : alarm.requiresAction ? "ACTION" : "ACKNOWLEDGE";
        return Json.obj("alarmId", alarm.id, "code", alarm.code, "type", alarm.type,
                "typeDescription", alarm.typeDescription, "alarmText", alarm.text, "priority", alarm.priority,
                "currentStep", alarm.currentStep, "revokeTimeout", alarm.revokeTimeout, "voiceAlarm", alarm.voiceAlarm,
                "isAccent", person != null && "Accent".equals(person.alarmDevice),
                "ipacs", person != null && "IPACS".equals(person.alarmDevice), "color", alarm.color, "state", state, "status", alarm.status,
                "personName", person != null ? person.name() : raisedBy.name,
                "ssn", person != null ? person.ssn : null,
                "address", person != null ? person.address : alarm.location,
                "geoAddress", person != null ? person.address + ", " + person.zipCode + " " + person.city : alarm.location,
                "geoCoordinates", person != null ? person.geoCoordinates : null,
                "callbackNumber", person != null ? person.callbackNumber : raisedBy.phone,
                "departmentName", department.name,
                "videoUrl", person != null && !person.cameras.isEmpty() ? person.cameras.get(0).url : null,
                "requiresAction", alarm.requiresAction, "requiresPresence", alarm.requiresPresence,
                "requiresReason", alarm.requiresReason, "timeReceived", alarm.received,
                "personInfo", person != null ? personDto(person) : null);
    }
}
