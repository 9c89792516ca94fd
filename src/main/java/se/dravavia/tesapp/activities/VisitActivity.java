/*
 * Shows the visit named by the visit_id extra in a VisitFragment2 and finishes when that visit
 * cannot be loaded, on create or on resume. A new intent either updates the visible visit
 * fragment's arguments or, when something sits above it, pops one entry and shows a fresh visit
 * fragment. The id from a person info fragment opened on the back stack is saved with the instance
 * state and reopened on recreation. On destroy, a visit that never started is soft-removed.
 */
package se.dravavia.tesapp.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import app.client.core.activity.base.BaseBackStackActivity;
import app.person.PersonInfoFragment;
import app.ui.visit.VisitFragment2;

import se.dravavia.tesapp.data.models.Visit;

public class VisitActivity extends BaseBackStackActivity {

    public VisitFragment2 visitFragment;
    /**
     * Tracks only the latest fragment shown through showFragmentOnBackStack. It is reset to null
     * when that fragment is not a PersonInfoFragment.
     */
    public String personId;

    @Override
    public void handleUnresolvedIntent(Intent intent) {
        if (!visitFragment.isVisible()) {
            // Another fragment is on top of the visit fragment: pop it and show a new visit fragment
            if (getFragmentManager().popBackStackImmediate()) {
                visitFragment = new VisitFragment2();
                visitFragment.setArguments(VisitFragment2.intentToArguments(intent));
                replaceFragment(visitFragment);
            }
        } else {
            // The visit fragment is in front: update its visit id and arguments

            Bundle currentBundle = visitFragment.getArguments();

            // The visit_id is written into the fragment's existing arguments bundle before the
            // full argument set from the intent is applied.
            currentBundle.putString("visit_id", intent.getStringExtra("visit_id"));
            visitFragment.applyArguments(VisitFragment2.intentToArguments(intent));
        }
    }

    @Override
    public void showFragmentOnBackStack(final Fragment fragment, final String tag) {
        super.showFragmentOnBackStack(fragment, tag);
        if (fragment instanceof PersonInfoFragment) {
            final Bundle arguments = fragment.getArguments();
            // The person id is read from the fragment's arguments under the key "PERSON_ID".
            personId = arguments.getString("PERSON_ID");
        } else {
            personId = null;
        }
    }

    @Override
    public void onScreenResumed() {
        super.onScreenResumed();

        // getVisit reads visit_id from getIntent(), not from intents passed to
        // handleUnresolvedIntent.
        if (getVisit() == null)
            finish();
    }

    public final Visit getVisit() {
        String visitId = getIntent().getStringExtra("visit_id");
        return dataManager.getVisit(visitId);
    }


    @Override
    public void onCreate(final Bundle onSaveInstanceState) {
        super.onCreate(onSaveInstanceState);
        if (getVisit() == null) {
            finish();
        } else {
            final Intent intent = getIntent();
            visitFragment = new VisitFragment2();
            visitFragment.setArguments(VisitFragment2.intentToArguments(intent));
            replaceFragment(visitFragment);

            // On recreation, a saved person id reopens person info on top of the new visit
            // fragment.
            if (onSaveInstanceState != null) {
                final String savedPersonId = onSaveInstanceState.getString("PERSON_ID");
                if (savedPersonId != null) {
                    showFragment(PersonInfoFragment.newInstance(savedPersonId));
                }
            }

        }
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // Discard the visit if it was never started
        if (dataManager.isUsable()) {
            // The lookup runs only when dataManager reports that it is usable. A visit with
            // isVisitStarted false is soft-removed, and a started visit is left alone.
            final Visit visit = getVisit();
            timber.log.Timber.w("ON DESTROY");
            if (visit != null && !visit.isVisitStarted()) {
                timber.log.Timber.w("Removed visit");
                dataManager.softRemoveVisit(visit);
            }
        }
    }

    /**
     * Stores the tracked person id under the key that onCreate reads back; nothing is stored when
     * no person info fragment was last shown.
     */
    @Override public void onSaveInstanceState(final Bundle outState) {
        if (personId != null) {
            outState.putString("PERSON_ID", personId);
        }
    }

    @Override public String toString() {
        return "Visit Activity";
    }
}
