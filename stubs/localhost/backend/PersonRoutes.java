// Part of the backend stand-in (see Backend): residents, their tags, door locks (with lock firmware)
// and cameras.
package localhost.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

/**
 * The residents of a department and what is installed at them.
 */
final class PersonRoutes {

    private final CareHome home;

    PersonRoutes(CareHome home) {
        this.home = home;
    }

    void addTo(Router router) {
        router.dm80("GET", "persons", this::persons);
        router.dm80("POST", "rfid", this::registerRfid);
        router.dm80("GET", "locks", this::locks);
        router.dm80("GET", "locks/{deviceAddress}/secret", this::lockSecret);
        router.dm80("POST", "locks/register", this::registerLock);
        router.dm80("POST", "locks/unregister", this::unregisterLock);
        router.dm80("POST", "locks/event", this::lockEvent);
        router.dm80("POST", "locks/upgrade", this::upgradeLock);
        router.dm80("GET", "firmware/{version}", this::firmware);
        router.dm80("GET", "persons/{personId}/cameras", this::cameras);
        router.dm80("GET", "persons/{personId}/cameras/{mac}/stream", this::stream);
        router.dm80("POST", "cameras/close", this::closeCamera);
    }

    private Object persons(Call call) {
        String department = call.department().guid;
        List<Object> persons = new ArrayList<>();
        for (CareHome.Person person : home.data.persons) {
            if (person.department.equals(department)) {
                persons.add(home.personDto(person));
            }
        }
        return persons;
    }

    /**
     * Gives a resident a primary or secondary tag. A tag belongs to one resident only.
     */
    private Object registerRfid(Call call) {
        requireRole(call, "RegisterRfid");
        JsonObject body = call.json();
        CareHome.Person person = home.person(first(body, "personId", "rfidID", "id"));
        String tag = first(body, "rfidTag", "rfid", "tag");
        String type = String.valueOf(first(body, "rfidTagType", "type"));
        if (tag == null || tag.isEmpty()) {
            throw new Refusal(400, "BadRequest", "No tag");
        }
        for (CareHome.Person other : home.data.persons) {
            if (other != person && (tag.equalsIgnoreCase(other.rfid) || tag.equalsIgnoreCase(other.rfid2))) {
                throw new Refusal(409, "TagInUse", "The tag belongs to " + other.name());
            }
        }
        if (type.equalsIgnoreCase("SECONDARY") || type.equals("1")) {
            person.rfid2 = tag;
        } else {
            person.rfid = tag;
        }
        return Json.obj("status", "OK");
    }

    /** The first of the fields that the body has. */
    private static String first(JsonObject body, String... names) {
        for (String name : names) {
            if (body.has(name) && !body.get(name).isJsonNull()) {
                return body.get(name).getAsString();
            }
        }
        return null;
    }

    private void requireRole(Call call, String role) {
        CareHome.Membership membership = call.user().membership(call.department().guid);
        if (!membership.roles.contains(role)) {
            throw new Refusal(403, "NoPermissions", call.user().name + " lacks the role " + role);
        }
    }

    // Locks

    private Object locks(Call call) {
        String department = call.department().guid;
        List<Object> locks = new ArrayList<>();
        for (CareHome.Lock lock : home.data.locks) {
            for (String personId : lock.personIds) {
                if (home.person(personId).department.equals(department)) {
                    locks.add(home.lockDto(lock));
                    break;
                }
            }
        }
        CareHome.Server server = home.data.server;
        return Json.obj("locks", locks, "recommendedAce", server.recommendedAce, "recommendedBt", server.recommendedBt,
                "recommendedMini", server.recommendedMini);
    }

    private CareHome.Lock knownLock(String deviceAddress) {
        CareHome.Lock lock = home.lock(deviceAddress);
        if (lock == null) {
            throw Refusal.notFound("lock", deviceAddress);
        }
        return lock;
    }

    /**
     * The secret an installer configures a lock with: a registered lock's own, or a new one for a
     * lock being installed (which must then be changed in the lock).
     */
    private Object lockSecret(Call call) {
        requireRole(call, "LockInstall");
        String address = call.param("deviceAddress");
        CareHome.Lock lock = home.lock(address);
        if (lock != null) {
            return Json.obj("secret", lock.secret, "needsChange", false);
        }
        String secret = home.pendingSecrets.computeIfAbsent(address.toUpperCase(), a -> home.newSecret());
        return Json.obj("secret", secret, "needsChange", true);
    }

    private Object registerLock(Call call) {
        requireRole(call, "LockInstall");
        JsonObject body = call.json();
        String address = Json.str(body, "deviceAddress");
        CareHome.Person person = home.person(Json.str(body, "personId"));
        CareHome.Lock lock = home.lock(String.valueOf(address));
        if (lock == null) {
            if (address == null) {
                throw new Refusal(400, "BadRequest", "No device address");
            }
            lock = new CareHome.Lock();
            lock.deviceAddress = address;
            String serial = String.valueOf(Json.str(body, "serialNumber"));
            lock.serialNumber = serial;
            lock.deviceName = "Lock " + serial;
            lock.deviceType = serial.startsWith("BT") ? 2 : serial.startsWith("MINI") ? 14 : 7;
            lock.battLowLevel = 20;
            lock.firmwareVersion = lock.deviceType < 5 ? home.data.server.recommendedBt
                    : lock.deviceType > 13 ? home.data.server.recommendedMini : home.data.server.recommendedAce;
            lock.signature = "";
            lock.tbdnk = home.newSecret();
            lock.tbdnAddress = address.replace(":", "");
            String pending = home.pendingSecrets.remove(address.toUpperCase());
            lock.secret = pending != null ? pending : home.newSecret();
            home.data.locks.add(lock);
        }
        lock.description = Json.str(body, "description");
        lock.location = person.address;
        lock.installationType = Json.integer(body, "installationType") != null ? Json.integer(body, "installationType") : 0;
        lock.battLevel = Json.integer(body, "battLevel") != null ? Json.integer(body, "battLevel") : -1;
        if (!lock.personIds.contains(person.id)) {
            lock.personIds.add(person.id);
        }
        return Json.obj("status", "OK");
    }

    private Object unregisterLock(Call call) {
        requireRole(call, "LockInstall");
        JsonObject body = call.json();
        CareHome.Lock lock = knownLock(Json.str(body, "deviceAddress"));
        String personId = Json.str(body, "personId");
        if (!lock.personIds.remove(personId)) {
            throw Refusal.notFound("lock of person", personId);
        }
        if (lock.personIds.isEmpty()) {
            home.data.locks.remove(lock);
        }
        return Json.obj("status", "OK");
    }

    /**
     * A lock's event (locked, unlocked, battery). An event already reported (the same sequence
     * number, code and time) is a conflict.
     */
    private Object lockEvent(Call call) {
        JsonObject body = call.json();
        CareHome.Lock lock = knownLock(Json.str(body, "deviceAddress"));
        for (JsonObject event : lock.events) {
            if (event.equals(body)) {
                throw new Refusal(409, "AlreadyReported", "The event is already reported");
            }
        }
        lock.events.add(body);
        if (Json.integer(body, "batteryStatus") != null) {
            lock.battLevel = Json.integer(body, "batteryStatus");
        }
        return Json.obj("status", "OK");
    }

    private Object upgradeLock(Call call) {
        JsonObject body = call.json();
        CareHome.Lock lock = knownLock(Json.str(body, "deviceAddress"));
        if (Json.bool(body, "success")) {
            lock.firmwareVersion = Json.str(body, "firmwareVersion");
        }
        return Json.obj("status", "OK");
    }

    /**
     * A firmware image: its data base64-encoded, and the lengths of the text and of the image.
     */
    private Object firmware(Call call) {
        String version = call.param("version");
        for (CareHome.Firmware firmware : home.data.firmware) {
            if (firmware.version.equals(version)) {
                byte[] image = image(firmware);
                String data = Base64.getEncoder().encodeToString(image);
                return Json.obj("version", firmware.version, "checksum", firmware.checksum, "data", data,
                        "dataLength", Integer.toString(data.length()), "decodedDataLength", Integer.toString(image.length));
            }
        }
        throw Refusal.notFound("firmware", version);
    }

    /** The image's bytes: the version's digest over and over, as the data file gives only its size. */
    private static byte[] image(CareHome.Firmware firmware) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(firmware.version.getBytes(StandardCharsets.UTF_8));
            byte[] image = new byte[firmware.size];
            for (int i = 0; i < image.length; i++) {
                image[i] = (byte) (digest[i % digest.length] ^ i);
            }
            return image;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Cameras

    private CareHome.Person cameraPerson(Call call) {
        requireRole(call, "CameraViewer");
        return home.person(call.param("personId"));
    }

    /**
     * A resident's cameras. Viewing is allowed at night (22 to 6); the next period is given.
     */
    private Object cameras(Call call) {
        CareHome.Person person = cameraPerson(call);
        ZonedDateTime now = ZonedDateTime.now(home.zone);
        ZonedDateTime from = now.with(LocalTime.of(22, 0));
        if (now.getHour() < 6) {
            from = from.minusDays(1);
        }
        Date nextFrom = Date.from(from.toInstant());
        Date nextTo = Date.from(from.plusHours(8).toInstant());
        List<Object> cameras = new ArrayList<>();
        for (CareHome.Camera camera : person.cameras) {
            cameras.add(Json.obj("name", camera.name, "mac", camera.mac, "connected", true,
                    "active", camera.visitGuid != null, "nextFrom", nextFrom, "nextTo", nextTo));
        }
        return Json.obj("personCameras", cameras);
    }

    /**
     * Watching a camera is a supervision visit: it starts with the stream and ends when the camera
     * is closed.
     */
    private Object stream(Call call) {
        CareHome.Person person = cameraPerson(call);
        CareHome.Camera camera = camera(person, call.param("mac"));
        CareHome.Visit visit = new CareHome.Visit();
        visit.id = home.newId();
        visit.name = "Kameratillsyn";
        visit.department = person.department;
        visit.performer = call.user().id;
        visit.personIds.add(person.id);
        visit.planned = false;
        visit.plannedStart = new Date();
        visit.actualStart = visit.plannedStart;
        visit.startVerification = "Camera";
        visit.status = "Started";
        home.data.visits.add(visit);
        camera.visitGuid = visit.id;
        String url = camera.url.replaceFirst(":\\d+/", ":" + home.cameraPort + "/");
        return Json.obj("url", url, "timeout", camera.timeout, "visitGuid", visit.id, "statusCode", 200,
                "message", "OK");
    }

    private Object closeCamera(Call call) {
        JsonObject body = call.json();
        CareHome.Camera camera = camera(home.person(Json.str(body, "personId")), Json.str(body, "mac"));
        CareHome.Visit visit = home.visit(String.valueOf(Json.str(body, "visitguid")));
        if (visit != null && "Started".equals(visit.status)) {
            visit.actualStop = new Date();
            visit.status = "Done";
        }
        camera.visitGuid = null;
        return Json.obj("status", "OK");
    }

    private static CareHome.Camera camera(CareHome.Person person, String mac) {
        for (CareHome.Camera camera : person.cameras) {
            if (camera.mac.equalsIgnoreCase(mac)) {
                return camera;
            }
        }
        throw Refusal.notFound("camera", mac);
    }
}
