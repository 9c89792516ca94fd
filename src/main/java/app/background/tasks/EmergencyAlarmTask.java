/*
 * Runnable that sends an alarm carrying the currently scanned beacons and their distances. It
 * keeps the service state from construction and goes on only if that state is unchanged and is 4
 * or 5. State 4 saves a personal emergency alarm and queues its report; state 5 sends a department
 * assistance alarm and stops scanning. While no beacons are known yet, it re-posts itself on the
 * service handler.
 */
package app.background.tasks;

import app.bluetooth.beacon.ScannedBeacon;
import app.sync.AlarmAndPresenceActions;
import app.sync.BeaconEmergencyLogger;
import app.sync.FailedBeaconEmergencyLogger;

import se.dravavia.tesapp.background.services.BeaconService;
import se.dravavia.tesapp.tesrest.actionhandler.actions.beacon.ReportEmergencyAlarmAction;
import se.dravavia.tesapp.tesrest.model.generaldata.AssistanceAlarmWithBeaconDto;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.AssitanceType;
import se.dravavia.tesapp.tesrest.model.generaldata.beacon.PersonalAlarmWithBeaconDto;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import timber.log.Timber;

public class EmergencyAlarmTask implements Runnable {

    public final BeaconService beaconService;
    /**
     * Counts the one-second re-posts still allowed while no beacons are known; it starts at 5.
     */
    public int retriesLeft;
    /**
     * State captured at construction; a run that finds a different state returns, which ends the
     * chain of re-posts.
     */
    public int initialState;

    public EmergencyAlarmTask(BeaconService beaconService) {
        this.beaconService = beaconService;
        this.retriesLeft = 5;
        this.initialState = beaconService.state;
    }

    @Override
    public void run() {
        if (!(initialState == beaconService.state && (beaconService.state == 4 || beaconService.state == 5)))
            return;

        // Wait up to five seconds for beacons to be found
        if (beaconService.beacons.size() == 0 && 1 <= retriesLeft) {
            beaconService.handler.postDelayed(this, 1000);
            retriesLeft--;
            return;
        }

        if(beaconService.callback != null)
            beaconService.callback.onScanStarted();

        PersonalAlarmWithBeaconDto alarm = new PersonalAlarmWithBeaconDto();
        // Copied under the list's lock, so the alarm holds one consistent snapshot of ids and
        // distances.
        synchronized (beaconService.beacons) {
            String msg = "Send emergency alarm, beacons=" + beaconService.beacons;
            Timber.i(msg);
            for (ScannedBeacon beacon : beaconService.beacons) {
                PersonalAlarmWithBeaconDto.Beacon b = new PersonalAlarmWithBeaconDto.Beacon(beacon.getId(), beacon.getDistance());
                alarm.beacons.add(b);
            }
        }

        if (beaconService.state == 4) {
            AlarmAndPresenceActions settings = beaconService.settings;
            Timber.i("BEACON - reportBeaconEmergencyAlarm");
            settings.saveEmergencyAlarm(alarm, settings.session.getPersonnelId());
            ReportEmergencyAlarmAction action = new ReportEmergencyAlarmAction();
            action.setEmergency(alarm);
            settings.actionHandler.addAction(action, settings.session.getDepartmentGuid()).subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BeaconEmergencyLogger(alarm), new FailedBeaconEmergencyLogger(alarm),
                            Functions.EMPTY_ACTION, Functions.emptyConsumer());
        } else if (beaconService.state == 5) {
            AssistanceAlarmWithBeaconDto assistanceAlarm = new AssistanceAlarmWithBeaconDto(alarm);
            // The assistance type is sent as the enum ordinal, so reordering the AssitanceType
            // constants changes the reported value.
            assistanceAlarm.assistanceType = AssitanceType.DEPARTMENT_ASSISTANCE.ordinal();
            AlarmAndPresenceActions settings = beaconService.settings;
            assistanceAlarm.alarmCode = settings.session.getAlarmCode();
            // Success goes to the shared BeaconResponseConsumer and failure to a new
            // BeaconErrorConsumer, which reports scan stopped to the callback.
            settings.reportAssistanceAlarm(assistanceAlarm, settings.session.getPersonnelId())
                    .subscribe(BeaconResponseConsumer.INSTANCE, new BeaconErrorConsumer(beaconService), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            beaconService.stopScanning();
        }
    }
}
