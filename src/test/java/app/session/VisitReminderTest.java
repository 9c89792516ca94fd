package app.session;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.managers.login.VisitCheckService;

/**
 * The overdue visit reminder: Erik's check visit was planned an hour ago and he has not
 * started it; with the app in the background, the reminder alarm that the login set raises the
 * missed-visit notification.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitReminderTest {
    private CareHomeApp app;

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void reminderAlarmNotifiesOfTheOverdueVisit() throws Exception {
        // The phone plays the reminder sound it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> app.dataManager().getScheduledVisitsFilterStarted().stream().anyMatch(visit -> "V-1007".equals(visit.getVisitID())));
        main.pause().stop();

        ShadowAlarmManager alarms = shadowOf(app.application.getSystemService(AlarmManager.class));
        PendingIntent reminder = alarms.getScheduledAlarms().stream().map(alarm -> alarm.operation)
                .filter(operation -> operation != null && VisitCheckService.class.getName()
                        .equals(shadowOf(operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().get();
        reminder.send();

        NotificationManager notifications = app.application.getSystemService(NotificationManager.class);
        waitUntil(() -> shadowOf(notifications).getNotification(93) != null);
        assertEquals(app.application.getString(R.string.visit_check_body),
                shadowOf(notifications).getNotification(93).extras.getString(Notification.EXTRA_TITLE));
    }
}
