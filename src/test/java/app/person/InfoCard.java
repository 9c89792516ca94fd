package app.person;

import static app.ui.visit.CareHomeApp.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.persons.list.PersonListFragment;
import app.ui.visit.CareHomeApp;
import ongoing.alarms.OngoingFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.activities.VisitActivity;
import se.dravavia.tesapp.data.models.Person;

/**
 * A resident's info card as a performer opens it: on the start screen's list of residents she taps
 * the resident, opens the visit the app offers and taps the visit's title.
 */
public final class InfoCard {
    private InfoCard() {
    }

    /** The visit screen that shows the resident's info card. */
    public static ActivityController<VisitActivity> open(CareHomeApp app, String personId) {
        MainActivity main = app.started(MainActivity.class).get();
        OngoingFragment start = (OngoingFragment) main.getFragmentManager().findFragmentById(R.id.fragment_container);
        ((ViewGroup) start.tabLayout.getChildAt(0)).getChildAt(0).performClick();
        PersonListFragment[] residents = new PersonListFragment[1];
        waitUntil(() -> (residents[0] = (PersonListFragment) start.getChildFragmentManager().getFragments().stream()
                .filter(PersonListFragment.class::isInstance).findFirst().orElse(null)) != null && residents[0].adapter != null);
        Dialog before = ShadowDialog.getLatestDialog();
        CareHomeApp.tapRow(residents[0].listView, item -> item instanceof Person && personId.equals(((Person) item).getID()));
        Dialog offer = ShadowDialog.getLatestDialog();
        if (offer != before && offer.isShowing()) {
            // the resident has visits planned ahead: she opens the first
            CareHomeApp.tapRow(offer.findViewById(R.id.list), visit -> true);
        }
        ActivityController<VisitActivity> visit = app.started(VisitActivity.class);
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
