package app.background.tasks;

import java.util.ArrayList;

import app.bluetooth.beacon.ScannedBeacon;
import app.sync.AlarmAndPresenceActions;
import app.sync.BeaconBatteryLevelLogger;
import app.sync.FailedBeaconBatteryLogger;

import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.tesrest.actionhandler.actions.beacon.ReportBatteryStatusAction;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;

/**
 * In state 2 only, reports each scanned beacon's battery level once, then sets state 1 and stops
 * the scanner.
 */
public class BatteryStatusTask implements Runnable {

    public final BeaconService beaconService;

    public BatteryStatusTask(BeaconService beaconService) {
        this.beaconService = beaconService;
    }

    @Override
    public void run() {
        if (beaconService.state != 2)
            return;

        ArrayList<BatteryStatusDto> battery_dtos = new ArrayList<>();
        synchronized (beaconService.beacons) {
            String msg = "Send battery status, beacons=" + beaconService.beacons;
            p.a.a.d_4.i(msg);
            for (ScannedBeacon beacon : beaconService.beacons) {
                BatteryStatusDto b = new BatteryStatusDto();
                b.id = beacon.getId();
                // Raw byte at index 37 of the scan record. A record shorter than 38 bytes throws
                // ArrayIndexOutOfBoundsException.
                b.level = beacon.scanRecord[37];
                battery_dtos.add(b);
            }
        }

        AlarmAndPresenceActions settings = beaconService.settings;
        p.a.a.d_4.i("BEACON - reportBeaconBatteryLevel");
        ReportBatteryStatusAction action = new ReportBatteryStatusAction();
        action.setStatus(battery_dtos);
        settings.actionHandler.addAction(action, settings.session.getDepartmentGuid()).B(f.a.w.a.a.a())
                .z(new BeaconBatteryLevelLogger(battery_dtos), new FailedBeaconBatteryLogger(battery_dtos),
                        f.a.z.b.a.c, f.a.z.b.a.d_4);

        // State leaves 2 right after queuing, so a repeated run returns early and nothing is
        // re-sent.
        beaconService.state = 1;
        beaconService.beaconScanner.stop();
    }
}
