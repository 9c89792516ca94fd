package app.alarm.beacon;

import static app.ui.visit.CareHomeApp.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.ui.visit.CareHomeApp;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.MainActivity;
import se.dravavia.tesapp.background.receivers.BeaconBatteryReceiver;

/**
 * Staff security with beacons: a beacon in the corridor advertises as the
 * app's beacons do; Erik's personal alarm and assistance alarm reach the server with the place of
 * the beacon, and the periodic battery scan reports its battery level.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconAlarmTest {
    private static final String ERIK_ID = "P1002";
    private static final String CORRIDOR = "Björken, korridor plan 1";

    private CareHomeApp app;

    @Before
    public void setUp() throws IOException {
        app = new CareHomeApp().logIn(CareHomeApp.ERIK, CareHomeApp.ERIK_PASSWORD);
        // The department's data is synced (the locks come last) before the start screen opens
        waitUntil(() -> app.dataManager().getPerson(CareHomeApp.GUSTAV).getLocks().size() > 0);
        ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
        adapter.setEnabled(true);
        ShadowBluetoothLeScanner scanner = Shadow.extract(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        scanner.addScanResult(beacon("MiniBeacon_B1", 87));
    }

    @After
    public void tearDown() {
        app.close();
    }

    /**
     * A beacon's advertisement: flags, its name, its transmit power, and manufacturer data whose
     * byte at index 37 of the record is the battery level.
     */
    private static ScanResult beacon(String name, int battery) {
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = new byte[3 + 2 + nameBytes.length + 3 + 18];
        int i = 0;
        record[i++] = 2;
        record[i++] = 0x01;
        record[i++] = 0x06;
        record[i++] = (byte) (nameBytes.length + 1);
        record[i++] = 0x09;
        System.arraycopy(nameBytes, 0, record, i, nameBytes.length);
        i += nameBytes.length;
        record[i++] = 2;
        record[i++] = 0x0a;
        record[i++] = (byte) -59;
        record[i++] = 17;
        record[i] = (byte) 0xff;
        record[37] = (byte) battery;
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes",
                ClassParameter.from(byte[].class, record));
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("D0:3E:A1:00:00:B1"),
                scanRecord, -59, System.nanoTime());
    }

    /** Runs the main looper on for the app's scan and countdown timers until the condition holds. */
    private static void waitWithTimers(java.util.function.BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void emergencyIconSendsAPersonalAlarmFromTheNearestBeacon() {
        MainActivity main = app.started(MainActivity.class).get();

        // The first tap starts the beacon scan, the second within two seconds starts the countdown
        shadowOf(main).clickMenuItem(R.id.emergency);
        shadowOf(main).clickMenuItem(R.id.emergency);

        waitWithTimers(() -> Collections.singletonList("StaffSecurity " + CORRIDOR).equals(app.backend.alarmsRaisedBy(ERIK_ID)));
    }

    @Test
    public void assistanceFromTheDrawerIsSentFromTheNearestBeacon() {
        MainActivity main = app.started(MainActivity.class).get();
        ListView drawer = main.findViewById(R.id.left_drawer_list);
        int position = -1;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            Object item = drawer.getAdapter().getItem(i);
            if (item instanceof app.drawer.DrawerItem && ((app.drawer.DrawerItem) item).order == R.string.assistance_alarm) {
                position = i;
            }
        }
        drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);

        waitWithTimers(() -> Collections.singletonList("Assistance " + CORRIDOR).equals(app.backend.alarmsRaisedBy(ERIK_ID)));
    }

    @Test
    public void periodicBatteryScanReportsTheBeaconsLevel() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.application.getSystemService(Context.ALARM_SERVICE));
        PendingIntent[] scan = new PendingIntent[1];
        waitUntil(() -> (scan[0] = alarms.getScheduledAlarms().stream().map(alarm -> alarm.operation)
                .filter(operation -> operation != null && BeaconBatteryReceiver.class.getName().equals(
                        shadowOf(operation).getSavedIntent().getComponent().getClassName()))
                .findFirst().orElse(null)) != null);

        scan[0].send();

        waitWithTimers(() -> Integer.valueOf(87).equals(app.backend.beaconLevelOf("MiniBeacon_B1")));
    }
}
