/*
 * Stores and reads the device connection profile, phone identity, SIP options and display flags in
 * one named SharedPreferences file. The file name is passed to the superclass, which supplies
 * mPreferences. Setters batch their writes in an editor and commit with apply, so the disk write
 * happens in the background while later reads already see the new values. setPreConfig writes the
 * whole profile and marks the device configured, and setConnectionSettings delegates to it.
 * Getters fall back to fixed defaults for missing keys, such as port 10000, transport DEFAULT or a
 * false flag, so isConfigured reports false until a profile is saved.
 */
package se.dravavia.tesapp.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util.AppUtils;

import se.dravavia.android.network.outgoing.payload.requests.LoginRequest;
import se.dravavia.tesapp.tesrest.tes.UrlUtil;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public final class ApplicationSettings extends SharedPrefObject implements LoginRequest.DeviceSettings {

    /**
     * Name of the preferences file; changing it would open an empty file and lose every stored
     * setting.
     */
    private static final String SHARED_PREF = "DEVICE_SHARED_PREF";

    private final static String PHONE_NAME = "PHONE_NAME";
    private final static String PHONE_NBR = "PHONE_NBR";
    private final static String USER_IS_EXTERNAL = "USER_IS_EXTERNAL";

    /**
     * Used by both port getters when no port has been stored yet.
     */
    private static final int DEFAULT_PORT = 10000;
    private static final String EMPTY_STRING = "";

    /**
     * These SIP keys are public so other code can refer to the same entries in this preferences
     * file.
     */
    public static final String SIP_SERVER_ADDRESS = "SIP_SERVER_ADDRESS";
    public static final String SIP_USE_TCP = "SIP_USE_TCP";
    public static final String SIP_PASSWORD = "SIP_PASSWORD";
    public static final String SIP_USE_SIP_INFO = "SIP_USE_SIP_INFO";

    public ApplicationSettings(final Context context) {
        super(context, SHARED_PREF);
    }

    /**
     * Returns an empty string when no primary address is stored, and the port is then ignored;
     * otherwise UrlUtil joins the address with the port as text, e.g. the default 10000 becomes
     * "10000".
     */
    public String getFullPrimaryAddress() {
        String address = getPrimaryAddress();
        int port = getPrimaryPort();
        return TextUtils.isEmpty(address) ? EMPTY_STRING : UrlUtil.createCompleteAddress(address, String.valueOf(port));
    }

    /**
     * Follows the same empty-address rule as the primary address, using the secondary address and
     * port keys.
     */
    public String getFullSecondaryAddress() {
        String address = getSecondaryAddress();
        int port = getSecondaryPort();
        return TextUtils.isEmpty(address) ? EMPTY_STRING : UrlUtil.createCompleteAddress(address, String.valueOf(port));
    }

    @Override
    public String getPhoneName() {
        return getStringOrEmpty(PHONE_NAME);
    }

    @Override
    public String getPhoneNumber() {
        return getStringOrEmpty(PHONE_NBR);
    }

    /**
     * Returns the literal "NO_CODE" rather than an empty string when no code is stored, so callers
     * check for that marker.
     */
    public String getPhoneSecurityCode() {
        return mPreferences.getString("PHONE_SECURITY_CODE", "NO_CODE");
    }

    @Override
    public String getPrimaryAddress() {
        return getStringOrEmpty("PRIMARY_ADDRESS");
    }

    public int getPrimaryPort() {
        return mPreferences.getInt("PRIMARY_PORT", DEFAULT_PORT);
    }

    /**
     * An empty or missing value maps to DEFAULT. Any other stored text must be an exact enum
     * constant name, as setPreConfig writes through name(), or valueOf throws
     * IllegalArgumentException.
     */
    public Connection.Transport getPrimaryTransport() {
        String transport = getStringOrEmpty("PRIMARY_TRANSPORT");

        if (TextUtils.isEmpty(transport)) {
            return Connection.Transport.DEFAULT;
        }

        return Connection.Transport.valueOf(transport);
    }

    @Override
    public String getSecondaryAddress() {
        return getStringOrEmpty("SECONDARY_ADDRESS");
    }

    public int getSecondaryPort() {
        return mPreferences.getInt("SECONDARY_PORT", DEFAULT_PORT);
    }

    public Connection.Transport getSecondaryTransport() {
        String transport = getStringOrEmpty("SECONDARY_TRANSPORT");

        if (TextUtils.isEmpty(transport)) {
            return Connection.Transport.DEFAULT;
        }

        return Connection.Transport.valueOf(transport);
    }

    /**
     * Defaults to true, unlike the other boolean flags here, which default to false.
     */
    public boolean getShowVisitTime() {
        return mPreferences.getBoolean("SHOW_VISIT_TIME", true);
    }

    public String getSipPassword() {
        return getStringOrEmpty(SIP_PASSWORD);
    }

    public String getSipServerAddress() {
        return getStringOrEmpty(SIP_SERVER_ADDRESS);
    }

    public boolean getSortBySubCategory() {
        return mPreferences.getBoolean("SORT_ACTIONS_BY_SUBCAT", false);
    }

    public boolean isConfigured() {
        return mPreferences.getBoolean("DEVICE_CONFIGURED", false);
    }

    /**
     * Boxes the primitive preference, so the result is never null.
     */
    public Boolean isExternalLogin() {
        return mPreferences.getBoolean(USER_IS_EXTERNAL, false);
    }

    public boolean isShutdown() {
        return mPreferences.getBoolean("SHUTDOWN", false);
    }

    public boolean isSipTcpEnabled() {
        return mPreferences.getBoolean(SIP_USE_TCP, false);
    }

    /**
     * Writes the full profile through setPreConfig, then sets the configured flag again in a
     * second editor.
     */
    public void setConnectionSettings(final String phoneName,
            final String phoneNumber,
            final String primaryAddress,
            final int primaryPort,
            final Connection.Transport primaryTransport,
            final String secondaryAddress,
            final int secondaryPort,
            final Connection.Transport secondaryTransport,
            String sipServerAddress,
            String sipPassword,
            boolean sipUseTcp,
            boolean sipUseSipInfo) {
        setPreConfig(phoneName, phoneNumber, primaryAddress, primaryPort, primaryTransport, secondaryAddress, secondaryPort, secondaryTransport, sipServerAddress, sipPassword, sipUseTcp, sipUseSipInfo);
        SharedPreferences.Editor edit = mPreferences.edit();

        edit.putBoolean("DEVICE_CONFIGURED", true);
        edit.apply();
    }

    /**
     * Changes only the phone identity and leaves the addresses and the configured flag as they
     * are.
     */
    public void setPhoneNumberAndName(String nbr, String name) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putString(PHONE_NBR, nbr);
        edit.putString(PHONE_NAME, name);
        edit.apply();
    }

    public void setPhoneSecurityCode(String code) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putString("PHONE_SECURITY_CODE", code);
        edit.apply();
    }

    /**
     * All values go through one editor and one apply call, so the profile is stored together. Both
     * transport arguments must be non-null, since name() is called on them.
     */
    public void setPreConfig(final String phoneName,
        final String phoneNumber,
        final String primaryAddress,
        final int primaryPort,
        final Connection.Transport primaryTransport,
        final String secondaryAddress,
        final int secondaryPort,
        final Connection.Transport secondaryTransport,
        String sipServerAddress,
        String sipPassword,
        boolean sipUseTcp,
        boolean sipUseSipInfo) {
        SharedPreferences.Editor edit = mPreferences.edit();

        edit.putString("PHONE_NAME", phoneName);
        edit.putString("PHONE_NBR", phoneNumber);

        edit.putString("PRIMARY_ADDRESS", primaryAddress);
        edit.putInt("PRIMARY_PORT", primaryPort);
        edit.putString("PRIMARY_TRANSPORT", primaryTransport.name());

        edit.putString("SECONDARY_ADDRESS", secondaryAddress);
        edit.putInt("SECONDARY_PORT", secondaryPort);
        edit.putString("SECONDARY_TRANSPORT", secondaryTransport.name());

        edit.putString(SIP_SERVER_ADDRESS, sipServerAddress);
        edit.putString(SIP_PASSWORD, sipPassword);
        edit.putBoolean(SIP_USE_TCP, sipUseTcp);
        edit.putBoolean(SIP_USE_SIP_INFO, sipUseSipInfo);

        // From this point isConfigured returns true.
        edit.putBoolean("DEVICE_CONFIGURED", true);

        edit.apply();

        // Passes this instance to AppUtils after apply, when its getters already return the values
        // just written.
        AppUtils.reportSettingsToCrashlytics(this);
    }

    public void setShowVisitTime(boolean bool) {
        edit("SHOW_VISIT_TIME", bool);
    }

    /**
     * Sets the flag that isShutdown reads.
     */
    public void setShutdownIntentReceived(boolean bool) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putBoolean("SHUTDOWN", bool);
        edit.apply();
    }

    public void setSortBySubCategory(boolean bool) {
        edit("SORT_ACTIONS_BY_SUBCAT", bool);
    }

    public void setUserIsExternal(boolean bool) {
        SharedPreferences.Editor edit = mPreferences.edit();
        edit.putBoolean(USER_IS_EXTERNAL, bool);
        edit.apply();
    }

    public boolean useSipInfo() {
        return mPreferences.getBoolean(SIP_USE_SIP_INFO, false);
    }
}
