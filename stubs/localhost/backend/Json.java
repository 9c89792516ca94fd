// Part of the backend stand-in (see Backend): JSON as the app's REST layer writes and reads it (Gson,
// dates as yyyy-MM-dd'T'HH:mm:ssZ).
package localhost.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reading request bodies and building answers.
 */
final class Json {

    static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    private Json() {
    }

    /**
     * An answer object: keys and values in turn. Null values are left out, as Gson leaves them out.
     */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                map.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return map;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static Integer integer(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static Date date(JsonObject o, String name) {
        return parseDate(str(o, name));
    }

    static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // A '+' of the offset that reached a query string unencoded reads as a space
            return new SimpleDateFormat(DATE_FORMAT).parse(text.replace(' ', '+'));
        } catch (ParseException e) {
            throw new Refusal(400, "BadRequest", "Not a date: " + text);
        }
    }

    static String formatDate(Date date) {
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
