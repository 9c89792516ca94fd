/*
 * Opens the ongoing LSS work shift when one exists and the drawer is disabled, passing its id with
 * auto_start_stop set to false; otherwise it shows the LSS start screen. drawerDisabled is read as
 * it stands once the base drawer activity's onCreate has run.
 */
package se.dravavia.tesapp.activities;

import android.os.Bundle;

import app.activity.base.BaseDrawerActivity;
import app.lss.note.WorkShiftFragment;
import app.lss.start.LssStartFragment;

import se.dravavia.tesapp.data.realm.LssWorkShift;

public class LssActivity extends BaseDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LssWorkShift ongoingLssWorkShift = dataManager.getOngoingLssWorkShift();

        if (ongoingLssWorkShift != null && drawerDisabled) {
            String uuid = ongoingLssWorkShift.getId();
            WorkShiftFragment fragment = new WorkShiftFragment();
            Bundle bundle = new Bundle();
            bundle.putString("shift_id", uuid);
            bundle.putBoolean("auto_start_stop", false);
            fragment.setArguments(bundle);
            replaceFragment(fragment);
        } else {
            replaceFragment(new LssStartFragment());
        }
    }

    @Override
    public String toString() {
        return "LSS Activity";
    }
}
