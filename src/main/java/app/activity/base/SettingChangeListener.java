package app.activity.base;

import app.ui.feedback.BooleanListener;

public final class SettingChangeListener implements BooleanListener {
    private final AlarmController host;

    public SettingChangeListener(AlarmController host) {this.host = host;}

    @Override
    public void onValueChanged(boolean newValue) {
        // Only a change to true starts the location request; false does nothing.
        if (newValue) {
            host.startLocationRequest(host.locationRequestCode);
        }
    }
}
