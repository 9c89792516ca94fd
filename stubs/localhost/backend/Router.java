// Part of the backend stand-in (see Backend): which handler answers which verb and path.
package localhost.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The routes of the server. Paths are relative to the server's root, with {name} for a path
 * parameter. A route is open (no session), or belongs to the alarm server part (DM80) or the
 * planning part (TES) and needs a session; a DM80-only session may not use the planning part.
 */
final class Router {

    interface Handler {
        Object handle(Call call);
    }

    enum Part {
        OPEN, DM80, TES
    }

    static final class Route {
        final String method;
        final String[] segments;
        final Part part;
        final Handler handler;

        Route(String method, String pattern, Part part, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.part = part;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) {
                    params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                } else if (!segments[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void open(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, Part.OPEN, handler));
    }

    void dm80(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, Part.DM80, handler));
    }

    void tes(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, Part.TES, handler));
    }

    /**
     * The route for the request; its path parameters go into params.
     */
    Route find(String method, String path, Map<String, String> params) {
        String[] segments = path.split("/");
        for (Route route : routes) {
            params.clear();
            if (route.matches(method, segments, params)) {
                return route;
            }
        }
        throw new Refusal(404, "NotFound", "No such call: " + method + " " + path);
    }
}
