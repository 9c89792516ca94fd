/*
 * Main drawer screen showing the ongoing fragment. NFC intents are forwarded to AlarmActivity when
 * both the RFIDAlwaysStartsPresence and Presence features are enabled. A scanned tag starts a
 * visit for the matching person in the department, or shows an error banner when no person
 * matches.
 */
package se.dravavia.tesapp.activities;

import android.content.Intent;
import android.os.Bundle;

import app.activity.base.BaseDrawerActivity;
import app.di.appcomponent.AppComponentImpl;
import ongoing.alarms.OngoingFragment;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.domain.Dm80Feature;

public class MainActivity extends BaseDrawerActivity {

    @Override public void handleNfcIntent(Intent intent) {
        if (featureFlags.isDm80FeatureEnabled(Dm80Feature.RFIDAlwaysStartsPresence) &&
                featureFlags.isDm80FeatureEnabled(Dm80Feature.Presence)) {
            // setClass retargets the same intent, so the NFC action and extras reach
            // AlarmActivity, whose onCreate passes NFC actions to handleNfcIntent.
            intent.setClass(this, AlarmActivity.class);
            startActivity(intent);
        } else {
            super.handleNfcIntent(intent);
        }
    }


    @Override
    public void onTagScanned(String tagId) {
        // A tag that matches nobody in the department returns null and goes to the error banner.
        Person pd = dataManager.getPersonByRfidInDepartment(tagId);
        if (pd != null) {
            ((AppComponentImpl.SubComponentImpl) activityComponent)
                    .syncHandler
                    .get()
                    .startVisit(pd.getID(), true, true, null);

        } else {
            showErrorBanner(R.string.rfid_no_person_found);
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new OngoingFragment());
    }

    @Override public String toString() {
        return "Main Activity";
    }
}
