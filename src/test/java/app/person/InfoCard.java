package app.person;

import static app.ui.visit.CareHomeApp.waitUntil;

import android.app.Activity;
import android.app.Fragment;
import android.widget.ListView;

import org.robolectric.android.controller.ActivityController;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.VisitActivity;

/**
 * A resident's info card as a performer opens it: on the start screen's list of residents she taps
 * the resident, opens the visit the app offers and taps the visit's title.
 */
public final class InfoCard {
    private InfoCard() {
    }

    /** The visit screen that shows the resident's info card. */
    public static ActivityController<VisitActivity> open(CareHomeApp app, String personId) {
        // Where the resident has visits planned ahead she opens the first
        ActivityController<VisitActivity> visit = app.visitFromResidents(app.startScreen(), personId, planned -> true);
        visit.get().findViewById(R.id.titlebar).performClick();
        return visit;
    }

    /** The info card on this screen, once its view is up. */
    public static PersonInfoFragment on(Activity screen) {
        Fragment[] card = new Fragment[1];
        waitUntil(() -> (card[0] = screen.getFragmentManager().findFragmentById(R.id.fragment_container)) instanceof PersonInfoFragment
                && card[0].getView() != null);
        return (PersonInfoFragment) card[0];
    }

    /** Taps the card's button that shows the resident's visits. */
    public static void visitSchedule(PersonInfoFragment card) {
        ListView list = card.getView().findViewById(R.id.list);
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    }
}
