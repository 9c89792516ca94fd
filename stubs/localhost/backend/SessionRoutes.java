// Part of the backend stand-in (see Backend): connection checks, login (with two-factor and the
// external web login), logout, password, pings, the device's department and push token.
package localhost.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Who may use the server, from which device.
 */
final class SessionRoutes {

    private static final Pattern APP_VERSION = Pattern.compile("/(\\d+(?:\\.\\d+)*)");
    /** How long a passed external login lets the app log in again without the web page. */
    private static final long EXTERNAL_LOGIN_VALIDITY = 12 * 3600 * 1000L;

    private final CareHome home;
    /** Login answers of passed external logins, waiting for the web page to fetch them. */
    private final Map<String, Map<String, Object>> tickets = new LinkedHashMap<>();

    SessionRoutes(CareHome home) {
        this.home = home;
    }

    void addTo(Router router) {
        router.open("GET", "api/version", call -> home.data.server.apiVersion);
        router.open("GET", "login/external", call -> Json.obj("isExternalAuth", home.data.server.externalAuth));
        router.open("GET", "connection/check", call -> healthy());
        router.open("GET", "connection/ping", call -> healthy());
        router.open("POST", "phone/register", this::registerPhone);
        router.open("POST", "login", call -> login(call, false));
        router.open("POST", "login/admin", call -> login(call, true));
        router.dm80("POST", "logout", this::logout);
        router.open("POST", "password", this::changePassword);
        router.dm80("GET", "ping", call -> Json.obj("status", "OK"));
        router.dm80("GET", "ping/v2", call -> healthy());
        router.dm80("GET", "ping/pushed", call -> healthy());
        router.dm80("GET", "ping/scheduled", call -> Json.obj("alarmsList", AlarmRoutes.alarmsFor(home, call.session),
                "healthyInfo", healthy()));
        router.dm80("POST", "department/register", call -> registerDepartment(call, Json.obj("status", "OK")));
        router.dm80("POST", "department/register/v2", call -> registerDepartment(call, Json.obj(
                "beepVoiceAlarm", home.data.server.beepVoiceAlarm, "beepTechAlarm", home.data.server.beepTechAlarm)));
        router.dm80("POST", "alarmdepartments", this::registerAlarmDepartments);
        router.dm80("POST", "token", this::registerToken);
        // The external login's web pages: the app's web view posts to prelogin and reads the
        // answer from the page it ends on
        router.open("POST", "prelogin", this::prelogin);
        router.open("GET", "idp/login", call -> loginPage(call.query("user"), call.query("phone"), null));
        router.open("POST", "idp/login", this::externalLogin);
        router.open("GET", "samlok", this::loginResult);
    }

    /**
     * The network the server wants the device on: empty, any will do.
     */
    private static Object healthy() {
        return Json.obj("networkType", "");
    }

    private Object registerPhone(Call call) {
        String number = Json.str(call.json(), "phoneNumber");
        if (number == null || number.isEmpty()) {
            throw new Refusal(400, "BadRequest", "No phone number");
        }
        home.registeredPhones.add(number);
        return Json.obj("status", "OK");
    }

    /**
     * Checks the app version, the credentials (or a passed external login), the account, the phone
     * and the second factor, then opens a session. A user already logged in on another phone is
     * thrown out there.
     */
    private Object login(Call call, boolean afterExternalLogin) {
        JsonObject body = call.json();
        CareHome.Server server = home.data.server;
        Matcher version = APP_VERSION.matcher(String.valueOf(call.header("User-Agent")));
        if (version.find() && compareVersions(version.group(1), server.minAppVersion) < 0) {
            throw new Refusal(403, "OutdatedVersion", "The app must be updated",
                    Json.obj("requiredVersion", server.minAppVersion));
        }
        String username = Json.str(body, "username");
        CareHome.Staff staff = username == null ? null : home.staff(username);
        if (staff == null || !staff.username.equalsIgnoreCase(username)) {
            throw badCredentials();
        }
        if (afterExternalLogin) {
            Date passed = home.externalLogins.get(staff.username);
            if (!staff.external || passed == null || System.currentTimeMillis() - passed.getTime() > EXTERNAL_LOGIN_VALIDITY) {
                throw badCredentials();
            }
        } else if (staff.external || !staff.password.equals(Json.str(body, "password"))) {
            throw badCredentials();
        }
        if (staff.disabled) {
            throw new Refusal(403, "AccountDisabled", "The account is disabled");
        }
        if (server.blockedPhones.contains(Json.str(body, "phoneNumber"))) {
            throw new Refusal(403, "PhoneBlocked", "The phone is blocked");
        }
        if (staff.departments.isEmpty()) {
            throw new Refusal(403, "NoPermissions", "The user has no department");
        }
        if (!afterExternalLogin) {
            checkSecondFactor(staff, body);
            if (remainingPasswordDays(staff) < 0) {
                throw new Refusal(401, "PasswordExpired", "The password has expired");
            }
        }
        return loggedIn(staff, body, call.header("Host"));
    }

    private void checkSecondFactor(CareHome.Staff staff, JsonObject body) {
        CareHome.TwoFactor factor = staff.twoFactor;
        if (factor == null) {
            return;
        }
        String code = Json.str(body, "twoFactor");
        if (!factor.type.equals(Json.str(body, "twoFactorType")) || code == null || code.isEmpty()) {
            if ("Sms".equals(factor.type)) {
                System.out.println("Backend: SMS to " + staff.phone + ": your login code is " + factor.code);
            }
            throw new Refusal(401, "TwoFactor_" + factor.type, "A second factor is needed: " + factor.type);
        }
        boolean valid;
        switch (factor.type) {
            case "Yubico":
                // A one-time password: the key's public id, then 32 characters of token
                valid = code.length() == 44 && code.startsWith(factor.code);
                break;
            case "Rfid":
                valid = code.equalsIgnoreCase(factor.code);
                break;
            default:
                valid = code.equals(factor.code);
                break;
        }
        if (!valid) {
            throw badCredentials();
        }
    }

    private Object loggedIn(CareHome.Staff staff, JsonObject login, String host) {
        // A phone is known by its number (the web login knows no more of it)
        String phone = Json.str(login, "phoneNumber");
        for (CareHome.Session other : home.sessionsOf(staff)) {
            if (!String.valueOf(other.phoneNumber).equals(String.valueOf(phone))) {
                home.push(other, CareHome.pushData("MultipleUsersLoggedIn",
                        "extraData", phone));
                home.sessions.remove(other);
            }
        }
        CareHome.Session session = home.newSession(staff, login);
        CareHome.Server server = home.data.server;
        List<Object> departments = new ArrayList<>();
        for (CareHome.Membership membership : staff.departments) {
            CareHome.Department department = home.department(membership.guid);
            departments.add(Json.obj("guid", department.guid, "name", department.name, "roles", membership.roles,
                    "modules", home.modules(staff, department)));
        }
        Map<String, Object> answer = Json.obj("status", "OK", "authorization", session.token,
                "personnelID", staff.id, "personnelName", staff.name, "dm80uuid", server.dm80uuid,
                "dm80Only", home.dm80Only(staff), "requiredAppUrlAndroid", "https://" + host + "/download/android",
                "requiredAppVersionAndroid", server.requiredAppVersionAndroid, "timeZone", server.timeZone,
                "tesVersion", server.tesVersion, "features", server.tesFeatures,
                "remainingPasswordDays", remainingPasswordDays(staff) <= server.passwordWarningDays ? remainingPasswordDays(staff) : -1,
                "dm80", Json.obj("version", server.dm80Version, "features", server.dm80Features),
                "departments", departments);
        for (Map.Entry<String, JsonElement> setting : server.loginSettings.entrySet()) {
            answer.put(setting.getKey(), setting.getValue());
        }
        return answer;
    }

    private int remainingPasswordDays(CareHome.Staff staff) {
        long age = ChronoUnit.DAYS.between(staff.passwordChanged, LocalDate.now(home.zone));
        return (int) (home.data.server.passwordMaxAgeDays - age);
    }

    private static Refusal badCredentials() {
        return new Refusal(401, "BadCredentials", "Wrong user name or password");
    }

    private Object logout(Call call) {
        home.sessions.remove(call.session);
        return Json.obj("status", "OK");
    }

    /**
     * A refused change answers with its own fields: result (OLD_PASSWORD_WRONG or
     * NEW_PASSWORD_INVALID) and errorMessage.
     */
    private Object changePassword(Call call) {
        JsonObject body = call.json();
        CareHome.Staff staff = home.staff(String.valueOf(Json.str(body, "username")));
        if (staff == null || staff.external || !staff.password.equals(Json.str(body, "oldPassword"))) {
            throw new Refusal(400, "ChangePasswordFailed", "The old password is wrong")
                    .with("result", "OLD_PASSWORD_WRONG").with("errorMessage", "The old password is wrong");
        }
        String password = Json.str(body, "newPassword");
        int minLength = home.data.server.passwordMinLength;
        if (password == null || password.length() < minLength || password.equals(staff.password)) {
            String message = "The new password must have at least " + minLength + " characters and differ from the old one";
            throw new Refusal(400, "ChangePasswordFailed", message)
                    .with("result", "NEW_PASSWORD_INVALID").with("errorMessage", message);
        }
        staff.password = password;
        staff.passwordChanged = LocalDate.now(home.zone);
        return Json.obj("result", "OK");
    }

    private Object registerDepartment(Call call, Object answer) {
        String guid = Json.str(call.json(), "departmentGuid");
        CareHome.Department department = home.department(String.valueOf(guid));
        if (department == null) {
            throw Refusal.notFound("department", guid);
        }
        if (call.user().membership(department.guid) == null) {
            throw new Refusal(403, "NoPermissions", call.user().name + " does not work in " + department.name);
        }
        call.session.department = department.guid;
        return answer;
    }

    /**
     * The departments whose alarms this device gets; each must have the alarm module for the user.
     */
    private Object registerAlarmDepartments(Call call) {
        if (!call.user().id.equals(call.query("personnelId"))) {
            throw new Refusal(403, "NoPermissions", "Alarm departments of another user");
        }
        List<String> guids = new ArrayList<>();
        for (JsonElement id : call.jsonArray()) {
            CareHome.Department department = home.department(id.getAsString());
            if (department == null || call.user().membership(department.guid) == null
                    || !home.modules(call.user(), department).contains("Alarm")) {
                throw new Refusal(400, "BadRequest", "No alarm department of the user: " + id.getAsString());
            }
            guids.add(department.guid);
        }
        call.session.alarmDepartments = guids;
        return Json.obj("status", "OK");
    }

    private Object registerToken(Call call) {
        String token = Json.str(call.json(), "token");
        if (token == null || token.isEmpty()) {
            throw new Refusal(400, "BadRequest", "No token");
        }
        // A token belongs to one device: an older session that had it no longer gets its pushes
        for (CareHome.Session session : home.sessions) {
            if (token.equals(session.fcmToken)) {
                session.fcmToken = null;
            }
        }
        call.session.fcmToken = token;
        return Json.obj("status", "OK");
    }

    // The external login (an identity provider's pages, kept simple: a password form)

    private Object prelogin(Call call) {
        Map<String, String> form = call.form();
        CareHome.Staff staff = home.staff(String.valueOf(form.get("UserName")));
        if (staff == null || !staff.external || staff.disabled) {
            return resultPage(Json.obj("status", "UserNotFound"));
        }
        return new Backend.Page(302, "", "/idp/login?user=" + encode(staff.username)
                + "&phone=" + encode(form.get("PhoneNumber")));
    }

    private Object loginPage(String user, String phone, String error) {
        String html = "<html><head><title>Log in</title></head><body><h1>Solhaga log in</h1>"
                + (error != null ? "<p class=\"error\">" + error + "</p>" : "")
                + "<form method=\"post\" action=\"/idp/login\">"
                + "<input type=\"hidden\" name=\"user\" value=\"" + escape(user) + "\">"
                + "<input type=\"hidden\" name=\"phone\" value=\"" + escape(phone) + "\">"
                + "<p>" + escape(user) + "</p><input type=\"password\" name=\"password\">"
                + "<button type=\"submit\">Log in</button></form></body></html>";
        return new Backend.Page(200, html, null);
    }

    private Object externalLogin(Call call) {
        Map<String, String> form = call.form();
        CareHome.Staff staff = home.staff(String.valueOf(form.get("user")));
        if (staff == null || !staff.external || !staff.password.equals(form.get("password"))) {
            return loginPage(form.get("user"), form.get("phone"), "Wrong user name or password");
        }
        home.externalLogins.put(staff.username, new Date());
        JsonObject login = new JsonObject();
        login.addProperty("phoneNumber", form.get("phone"));
        String ticket = home.newId();
        @SuppressWarnings("unchecked")
        Map<String, Object> answer = (Map<String, Object>) loggedIn(staff, login, call.header("Host"));
        tickets.put(ticket, answer);
        return new Backend.Page(302, "", "/samlok?ticket=" + ticket);
    }

    /**
     * The page the web login ends on: the login answer as JSON in the page, where the app reads it.
     */
    private Object loginResult(Call call) {
        Map<String, Object> answer = tickets.remove(String.valueOf(call.query("ticket")));
        return resultPage(answer != null ? answer : Json.obj("status", "Failed"));
    }

    private static Backend.Page resultPage(Object answer) {
        return new Backend.Page(200, "<html><body><p>" + Json.GSON.toJson(answer) + "</p></body></html>", null);
    }

    private static String encode(String text) {
        return URLEncoder.encode(String.valueOf(text), StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }

    /**
     * Compares dotted version numbers: negative when a is older than b.
     */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int difference = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}
