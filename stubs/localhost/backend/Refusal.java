// Part of the backend stand-in (see Backend): an error answer.
package localhost.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request the server refuses. The body is the error shape the app reads (tesrest.error
 * ErrorResponse): name, statusCode, message and optional details.
 */
final class Refusal extends RuntimeException {

    final int status;
    final String name;
    final Object details;
    private final Map<String, Object> extra = new LinkedHashMap<>();

    Refusal(int status, String name, String message) {
        this(status, name, message, null);
    }

    Refusal(int status, String name, String message, Object details) {
        super(message);
        this.status = status;
        this.name = name;
        this.details = details;
    }

    /**
     * Adds a field of its own to the body (a password change is refused with its own fields).
     */
    Refusal with(String key, Object value) {
        extra.put(key, value);
        return this;
    }

    Object body() {
        Map<String, Object> body = Json.obj("name", name, "statusCode", status, "message", getMessage(), "details", details);
        body.putAll(extra);
        return body;
    }

    static Refusal notFound(String what, String id) {
        return new Refusal(404, "NotFound", "No " + what + " " + id);
    }
}
