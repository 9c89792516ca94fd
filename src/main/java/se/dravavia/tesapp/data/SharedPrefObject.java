package se.dravavia.tesapp.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A preferences file of the app. Each edit is applied at once; the null* helpers write a value
 * into an open editor, or remove its key when there is none.
 */
public class SharedPrefObject {

    public final SharedPreferences mPreferences;

    public SharedPrefObject(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @return The stored string, or "" when there is none
     */
    public String getStringOrEmpty(String key) {
        return mPreferences.getString(key, "");
    }

    /**
     * @return A copy of the stored set, which may be changed; empty when there is none
     */
    public Set<String> getStringSet(String key) {
        return new HashSet<>(mPreferences.getStringSet(key, new HashSet<String>()));
    }

    public void edit(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void edit(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void edit(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void edit(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    /** Stores the date as epoch milliseconds. */
    public void edit(String key, Date value) {
        edit(key, value.getTime());
    }

    /** Removes every value of the file but the push token. */
    public void clear() {
        // The push token belongs to the install, not to a session: the MMP report of a logout,
        // sent right after the session is cleared, still carries it.
        String token = mPreferences.getString("FCM_TOKEN", null);
        mPreferences.edit().clear().putString("FCM_TOKEN", token).apply();
    }

    public void nullString(SharedPreferences.Editor editor, String key, String value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
    }

    public void nullInt(SharedPreferences.Editor editor, String key, Integer value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
    }

    /** Like nullInt, but 0 also removes the key, so that the reader's default applies. */
    public void nullIntOrZero(SharedPreferences.Editor editor, String key, Integer value) {
        if (value == null || value == 0) {
            editor.remove(key);
        } else {
            editor.putInt(key, value);
        }
    }

    public void nullBoolean(SharedPreferences.Editor editor, String key, Boolean value) {
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putBoolean(key, value);
        }
    }
}
