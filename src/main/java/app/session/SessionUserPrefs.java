package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import se.dravavia.tesapp.data.SharedPrefObject;

public final class SessionUserPrefs extends SharedPrefObject {

    public SessionUserPrefs(Context context) {
        super(context, "SESSION_USER_PREF");
    }

    public List<String> getAlarmDepartmentIds() {
        Set<String> departments;

        departments = getStringSet("ALARM_DEPARTMENT_ID");

        return new ArrayList<>(departments);
    }

    public String getDepartmentGuid() {
        return getStringOrEmpty("DEPARTMENT_GUID");
    }

    public String getDepartmentName() {
        return getStringOrEmpty("DEPARTMENT_NAME");
    }

    //region Clear the SharedPreferences for the session

    @Override
    public void clear() {
        super.clear();

        AppUtils.reportSessionToCrashlytics(this);
    }
    //endregion

    public String getDm80Version() {
        return mPreferences.getString("dm80Version", null);
    }

    public String getFcmToken() {
        return mPreferences.getString("FCM_TOKEN", null);
    }

    public String getUsername() {
        return getStringOrEmpty("USERNAME");
    }

    public long getLastActivity() {
        return mPreferences.getLong("LAST_ACTIVITY", 0);
    }

    public Set<String> getModules() {
        return getStringSet("MODULES");
    }

    public String getName() {
        return getStringOrEmpty("NAME");
    }

    public String getPersonnelId() {
        return getStringOrEmpty("PERSONNEL_ID");
    }

    public int getPresenceReminderFrequency() {
        return mPreferences.getInt("presenceReminderFrequency", 5);
    }

    public int getRemainingPasswordDays() {
        return mPreferences.getInt("remainingPasswordDays", -2);
    }

    public String getRestAuthenticationToken() {
        return mPreferences.getString("restAuthenticationToken", null);
    }

    public Set<String> getRoles() {
        return getStringSet("ROLES");
    }

    public int getTimeToStoreFinishedVisits() {
        return mPreferences.getInt("timeToStoreFinishedVisits", 90000);
    }

    public String getTimezone() {
        return mPreferences.getString("timezone", null);
    }

    public boolean hasSession() {
        return mPreferences.getBoolean("HAS_SESSION", false);
    }

    public boolean isDm80Only() {
        return mPreferences.getBoolean("dm80Only", false);
    }

    public boolean isSignAlarmRfid() {
        return mPreferences.getBoolean("signAlarmRfid", false);
    }

    //region Save the username and password hash in the SharedPreferences

    public void saveCredentials(String username, String password) {
        clear();

        edit("USERNAME", username);
        edit("PASSWORD_MD5", org.apache.commons.codec.digest.DigestUtils.md5Hex(password));
        edit("APP_VERSION", 6000199);
    }
    //endregion

    public void setUndoVisitEndPointImplemented(boolean isImplemented) {
        SharedPreferences.Editor editor = mPreferences.edit();
        nullBoolean(editor, "IsUndoVisitEndPointImplemented", isImplemented);
        editor.apply();
    }

    //region Check if entered session info is correct

    public boolean checkPassword(String fieldInput, Boolean isUsernameField) {
        return isUsernameField ?
                getUsername().equals(fieldInput) :
                getStringOrEmpty("PASSWORD_MD5").equals(org.apache.commons.codec.digest.DigestUtils.md5Hex(fieldInput));
    }
    //endregion

    public String getTesVersion() {
        return mPreferences.getString("tesVersion", null);
    }

    /**
     * @return The code of the staff member's own alarm device, or null when the session has none
     */
    public String getAlarmCode() {
        return mPreferences.getString("alarmCode", null);
    }

    public void setSynced(boolean synced) {
        edit("SYNCED", synced);
    }

    /**
     * Notes that the login settings screen has been shown on this device.
     */
    public void setLoginSettingsShown() {
        edit("LOGIN_SETTINGS_SHOWN", true);
    }

    //region The names other classes call these values by

    /** The selected department's id, which actions are sent for. */
    public String getDepartmentId() {
        return getDepartmentGuid();
    }

    public String getDepartment() {
        return getDepartmentGuid();
    }

    public String getActionTarget() {
        return getDepartmentGuid();
    }

    public String getConnection() {
        return getDepartmentGuid();
    }

    public String getId() {
        return getDepartmentGuid();
    }

    public String getSessionId() {
        return getDepartmentGuid();
    }

    public List<String> getAlarmDepartments() {
        return getAlarmDepartmentIds();
    }

    /** The logged-in user's personnel id. */
    public String getUserId() {
        return getPersonnelId();
    }

    public String getUserUuid() {
        return getPersonnelId();
    }

    public String getPersonnelCode() {
        return getPersonnelId();
    }

    public String getUserName() {
        return getUsername();
    }

    /** The user's name as shown to others. */
    public String getTeamId() {
        return getName();
    }

    public String getFullName() {
        return getName();
    }

    /** The selected department, the team the user works in. */
    public String getTeamName() {
        return getDepartmentName();
    }

    /** Alarm departments are not chosen, nor shown, when the user works only with alarms. */
    public boolean isAlarmHidden() {
        return isDm80Only();
    }

    /** The session store is named by the username and keyed by the personnel id. */
    public String getRealmName() {
        return getUsername();
    }

    public String getRealmKey() {
        return getPersonnelId();
    }

    public String getDataStoreId() {
        return getPersonnelId();
    }

    public int getCleanupSetting() {
        return getTimeToStoreFinishedVisits();
    }

    public boolean hasActiveSession() {
        return hasSession();
    }

    public boolean isLoggedIn() {
        return hasSession();
    }

    public void setUndoVisitImplemented(boolean isImplemented) {
        setUndoVisitEndPointImplemented(isImplemented);
    }
    //endregion
}
