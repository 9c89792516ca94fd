package app.alarm.history;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import app.alarm.AlarmScenario;
import app.drawer.DrawerMenu;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;

/**
 * The alarm history from the start screen's side menu: its alarm log tab, pulled down,
 * shows the server's log of the department's alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmHistoryTest {
    private AlarmScenario scenario;

    /**
     * A finger drags the view down from its top and lets go.
     */
    private static void pullDown(View view) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The spinner moves into place. Robolectric runs the view's animation but, unlike a
        // device's drawing, does not call View.onAnimationEnd when it is over, which is when the
        // pulled view starts its refresh.
        View spinner = ReflectionHelpers.getField(view, "mCircleView");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ReflectionHelpers.callInstanceMethod(View.class, spinner, "onAnimationEnd");
    }

    @Test
    public void alarmLogPulledDown() throws Exception {
        scenario = AlarmScenario.loggedIn();
        MainActivity screen = scenario.startScreen().get();

        DrawerMenu.tap(screen, AlarmViewPagerFragment.class);
        scenario.waitUntil(() -> screen.getFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof AlarmViewPagerFragment);
        AlarmViewPagerFragment history = (AlarmViewPagerFragment) screen.getFragmentManager().findFragmentById(R.id.fragment_container);
        ViewPager tabs = history.getView().findViewById(R.id.view_pager);
        tabs.setCurrentItem(1);
        AlarmScenario.idle();
        RecyclerView rows = tabs.findViewById(R.id.list_alarmLog);
        pullDown((View) rows.getParent());
        // The department's latest alarm: Elsa's, that nobody took
        String latest = scenario.rowText(rows, 0);
        assertTrue(latest, latest.endsWith("Elsa Johansson A-1015 Not responded"));
    }

    @After
    public void tearDown() {
        scenario.close();
    }
}
