/*
 * Dialog dismiss hook for AlarmActivity. When the alarm list fragment is the content on screen, it
 * reruns the adapter's callback so the list can react after the dialog closes.
 */
package app.ui.listeners;

import android.app.Fragment;
import android.content.DialogInterface;

import app.alarm.list.adapter.AlarmListFragment;

import se.dravavia.tesapp.activities.AlarmActivity;

public final class AlarmFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final AlarmActivity activity;

    public AlarmFragmentDismissListener(AlarmActivity activity) { this.activity = activity; }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AlarmActivity alarmActivity = this.activity;
        Fragment fragment = alarmActivity.contentFragment;
        // The instanceof test also rejects a null contentFragment, so a dismissal while another
        // fragment or no fragment is shown does nothing.
        if (fragment instanceof AlarmListFragment) {
            ((AlarmListFragment) fragment).adapter.callback.run();
        }
    }
}
