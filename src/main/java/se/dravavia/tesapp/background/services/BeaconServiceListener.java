package se.dravavia.tesapp.background.services;

import app.base.main.handlers.beacon.BeaconScanner;

/**
 * A listener for beacon events
 */
public class BeaconServiceListener implements BeaconScanner.Listener {

    private final BeaconService beaconService;

    /**
     * Keeps the service that scanner events are reported to.
     */
    public BeaconServiceListener(BeaconService beaconService) {
        this.beaconService = beaconService;
    }

}
