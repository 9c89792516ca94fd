/*
 * When a boolean setting turns on, immediately requests fine location permission; turning it off
 * does nothing. The staff security string resource id serves as the request code.
 */
package app.activity.base;

import app.ui.feedback.BooleanListener;

import se.dravavia.accentsmart.R;

public final class SettingChangeListener implements BooleanListener {
    private final AlarmController host;

    public SettingChangeListener(AlarmController host) {this.host = host;}

    @Override
    public void onValueChanged(boolean newValue) {
        if (newValue) {
            new LocationPermissionRequest(host, R.string.location_permission_staff_security_and_assistance_and_locks).run();
        }
    }
}
