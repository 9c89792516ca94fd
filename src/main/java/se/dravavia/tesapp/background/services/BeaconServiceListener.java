/*
 * Merges each beacon sighting from the BeaconScanner into BeaconService's shared beacons list. Any
 * earlier entry with the same id is replaced, and the list is then sorted with DistanceComparator.
 */
package se.dravavia.tesapp.background.services;

import java.util.Collections;
import java.util.Iterator;

import app.background.tasks.DistanceComparator;
import app.base.main.handlers.beacon.BeaconScanner;
import app.bluetooth.beacon.ScannedBeacon;

/**
 * A listener for beacon events
 */
public class BeaconServiceListener implements BeaconScanner.Listener {

    private final BeaconService beaconService;

    public BeaconServiceListener(BeaconService beaconService) {
        this.beaconService = beaconService;
    }

    /**
     * Keeps the latest sighting of each beacon in the service's list, nearest first.
     */
    @Override
    public void onBeaconScanned(ScannedBeacon beacon) {
        // Locks the list object itself, so the removal, add and sort form one step for every
        // thread that synchronizes on the same list.
        synchronized (beaconService.beacons) {
            Iterator<ScannedBeacon> iterator = beaconService.beacons.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getId().equals(beacon.getId())) {
                    // Removes every entry with a matching id, so duplicates collapse into the
                    // newest sighting.
                    iterator.remove();
                }
            }
            beaconService.beacons.add(beacon);
            // The whole list is sorted again on every sighting.
            Collections.sort(beaconService.beacons, new DistanceComparator(this));
        }
    }

}
