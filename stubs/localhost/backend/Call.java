// Part of the backend stand-in (see Backend): one request as the handlers see it.
package localhost.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request: path parameters, query, headers, body, and the session its token names.
 */
final class Call {

    final String method;
    final String path;
    final Map<String, String> params = new HashMap<>();
    private final Map<String, String> query;
    private final HttpExchange exchange;
    private final String body;
    private final CareHome home;
    CareHome.Session session;

    Call(HttpExchange exchange, CareHome home) throws IOException {
        this.exchange = exchange;
        this.home = home;
        method = exchange.getRequestMethod();
        String rawPath = exchange.getRequestURI().getRawPath();
        path = decode(rawPath.replaceAll("^/+|/+$", ""), false);
        query = decodeForm(exchange.getRequestURI().getRawQuery(), false);
        body = read(exchange.getRequestBody());
    }

    String param(String name) {
        return params.get(name);
    }

    String query(String name) {
        return query.get(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The body as a JSON object; an empty body is an empty object.
     */
    JsonObject json() {
        JsonElement element = parse();
        if (element.isJsonNull()) {
            return new JsonObject();
        }
        if (!element.isJsonObject()) {
            throw new Refusal(400, "BadRequest", "A JSON object was expected");
        }
        return element.getAsJsonObject();
    }

    JsonArray jsonArray() {
        JsonElement element = parse();
        if (!element.isJsonArray()) {
            throw new Refusal(400, "BadRequest", "A JSON array was expected");
        }
        return element.getAsJsonArray();
    }

    /**
     * The body as an HTML form (application/x-www-form-urlencoded).
     */
    Map<String, String> form() {
        return decodeForm(body, true);
    }

    CareHome.Staff user() {
        return session.staff;
    }

    /**
     * The department the call concerns: the Department header, else the one the session registered.
     * The user must work there.
     */
    CareHome.Department department() {
        String id = header("Department");
        if (id == null || id.isEmpty()) {
            id = session.department;
        }
        if (id == null) {
            throw new Refusal(400, "NoDepartment", "No department given or registered");
        }
        CareHome.Department department = home.department(id);
        if (department == null) {
            throw Refusal.notFound("department", id);
        }
        if (user().membership(department.guid) == null) {
            throw new Refusal(403, "NoPermissions", session.staff.name + " does not work in " + department.name);
        }
        return department;
    }

    private JsonElement parse() {
        try {
            return body.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(body);
        } catch (JsonSyntaxException e) {
            throw new Refusal(400, "BadRequest", "Not JSON: " + e.getMessage());
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Query strings come from Retrofit, which encodes a '+' and a space; a form from a browser
     * writes a space as '+'.
     */
    private static Map<String, String> decodeForm(String raw, boolean plusIsSpace) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(decode(key, plusIsSpace), decode(value, plusIsSpace));
            }
        }
        return map;
    }

    private static String decode(String text, boolean plusIsSpace) {
        return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
