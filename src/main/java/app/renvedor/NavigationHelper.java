/*
 * Sends the user from the current activity to the start activity chosen from their module access,
 * and logs them out when that choice is not one of the three home screens. navigate asks for the
 * start class through AppUtils and calls isOnHomeScreen both before and after starting it.
 */
package app.renvedor;

import android.content.Intent;

import app.activity.base.BaseActivity;
import app.alarm.ModuleAccessChecker;
import app.session.SessionManager;

import timber.log.Timber;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.activities.LssActivity;
import se.dravavia.tesapp.activities.MainActivity;

import app.util.AppUtils;

public class NavigationHelper {

    public ModuleAccessChecker navigationState;
    public SessionManager permissionState;

    public NavigationHelper(ModuleAccessChecker navigationState, SessionManager permissionState) {
        this.navigationState = navigationState;
        this.permissionState = permissionState;
    }

    public boolean isOnHomeScreen() {
        Class aClass = AppUtils.getStartActivityClass(navigationState);

        return aClass == MainActivity.class
            || aClass == LssActivity.class
            || aClass == AlarmActivity.class;
    }

    public void navigate(BaseActivity activity) {
        // The current activity is finished when a home screen is the target or when it is itself
        // MainActivity or LssActivity.
        if (isOnHomeScreen() || activity instanceof MainActivity || activity instanceof LssActivity)
            activity.finish();

        boolean overviewActivityFound = false;
        Class aClass = AppUtils.getStartActivityClass(navigationState);
        if (aClass != null) {
            Intent intent = new Intent(activity, aClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (activity.getIntent().hasExtra("intent_restarted")){
                intent.putExtra("intent_restarted", activity.getIntent()
                        .getBooleanExtra("intent_restarted", false));
                // The restart marker is copied to the new intent and then removed, so a later
                // navigate from the same activity does not forward it again.
                activity.getIntent().removeExtra("intent_restarted");
            }
            activity.startActivity(intent);
            // Recomputed after the start: a non-null start class other than the three home screens
            // is still launched, but then leads to the error banner and logout(false) below.
            overviewActivityFound = isOnHomeScreen();
        }

        if (!overviewActivityFound) {
            Timber.w("Seems like we are trying to navigate with no known permissions?");
            activity.showErrorBanner(R.string.login_no_permissions);
            this.permissionState.logout(false);
        }
    }

}
