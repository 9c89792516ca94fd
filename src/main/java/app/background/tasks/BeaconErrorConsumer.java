package app.background.tasks;

import f.a.y.d_2;

import se.dravavia.tesapp.background.services.BeaconService;

public final class BeaconErrorConsumer implements d_2 {

    public final BeaconService beaconService;

    public BeaconErrorConsumer(BeaconService beaconService) {

        this.beaconService = beaconService;
    }

    @Override
    public void a(Object o) {
        // Any error from the assistance alarm report is passed on as a failed alarm.
        beaconService.callback.onAlarmFailed();
    }
}
