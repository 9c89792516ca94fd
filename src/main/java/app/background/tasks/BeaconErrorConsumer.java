/*
 * Error consumer for the assistance alarm report: whatever it receives, it tells the beacon
 * service's callback, if one is set, that scanning has stopped.
 */
package app.background.tasks;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.background.services.BeaconService;

public final class BeaconErrorConsumer implements Consumer {

    public final BeaconService beaconService;

    public BeaconErrorConsumer(BeaconService beaconService) {

        this.beaconService = beaconService;
    }

    @Override
    public void accept(Object o) {
        if (beaconService.callback != null) beaconService.callback.onScanStopped();
    }
}
