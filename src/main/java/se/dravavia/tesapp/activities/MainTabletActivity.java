/*
 * Tablet variant of AlarmActivity that runs the full alarm setup and then replaces the content
 * with MainTabletFragment. It clears the secure window flags when the session pauses and
 * subscribes to alarms again on resume, after the parent has added the flags.
 */
package se.dravavia.tesapp.activities;

import android.os.Bundle;

import app.main.MainTabletFragment;

public class MainTabletActivity extends AlarmActivity {

    @Override public void onSessionPaused() {
        super.onSessionPaused();
        clearSecureFlags();
    }

    @Override public void onSessionResumed() {
        super.onSessionResumed();
        // AlarmActivity.onSessionResumed already refreshes, so resuming here refreshes the alarm
        // state twice.
        subscribeToAlarms();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This replaces whatever AlarmActivity.onCreate put in the container.
        replaceFragment(new MainTabletFragment());
    }

    @Override public String toString() {
        return "MainTabletActivity";
    }
}
