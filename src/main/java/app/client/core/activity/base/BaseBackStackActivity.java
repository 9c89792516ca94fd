package app.client.core.activity.base;

import app.activity.base.AlarmController;

/**
 * Base of the screens opened on top of the main screen (a person's locks, a visit): the action bar,
 * alarms and lock screen of AlarmController, with its screens on the fragment back stack. Each time
 * the screen comes back with a valid session, onScreenResumed runs.
 */
public abstract class BaseBackStackActivity extends AlarmController {

    @Override
    public void onSessionResumed() {
        super.onSessionResumed();
        onScreenResumed();
    }

    /**
     * The screen has resumed with a valid session.
     */
    public void onScreenResumed() {
    }
}
