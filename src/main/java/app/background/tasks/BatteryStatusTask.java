/*
 * Runnable that runs only while the beacon service is in state 2. It builds one battery entry per
 * scanned beacon and queues a report action for the session's department. It then sets the service
 * to state 1 and stops the scanner. Success and failure of the report each go to a logger built on
 * the same list.
 */
package app.background.tasks;

import java.util.ArrayList;

import app.bluetooth.beacon.ScannedBeacon;
import app.sync.AlarmAndPresenceActions;
import app.sync.BeaconBatteryLevelLogger;
import app.sync.FailedBeaconBatteryLogger;

import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.tesrest.actionhandler.actions.beacon.ReportBatteryStatusAction;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.BatteryStatusDto;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;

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
        // The beacon list is read under its own lock, so a concurrent update cannot change it
        // while it is copied into DTOs.
        synchronized (beaconService.beacons) {
            String msg = "Send battery status, beacons=" + beaconService.beacons;
            Timber.i(msg);
            for (ScannedBeacon beacon : beaconService.beacons) {
                BatteryStatusDto b = new BatteryStatusDto();
                b.id = beacon.getId();
                // The level is taken from the byte at index 37 of each beacon's raw scan record.
                b.level = beacon.scanRecord[37];
                battery_dtos.add(b);
            }
        }

        AlarmAndPresenceActions settings = beaconService.settings;
        Timber.i("BEACON - reportBeaconBatteryLevel");
        ReportBatteryStatusAction action = new ReportBatteryStatusAction();
        action.setStatus(battery_dtos);
        settings.actionHandler.addAction(action, settings.session.getDepartmentGuid()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeaconBatteryLevelLogger(battery_dtos), new FailedBeaconBatteryLogger(battery_dtos),
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());

        // State becomes 1 while the report may still be in flight, so a later run returns at once
        // until the state is set back to 2.
        beaconService.state = 1;
        beaconService.beaconScanner.stop();
    }
}
