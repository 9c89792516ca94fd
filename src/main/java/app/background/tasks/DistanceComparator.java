/*
 * Orders scanned beacons by ascending distance, boxing both distances as Double, so equal
 * distances compare as 0 and NaN sorts after every number.
 */
package app.background.tasks;

import java.util.Comparator;

import app.bluetooth.beacon.ScannedBeacon;

import se.dravavia.tesapp.background.services.BeaconServiceListener;

public class DistanceComparator implements Comparator {

    public DistanceComparator(BeaconServiceListener callback) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        ScannedBeacon b1 = (ScannedBeacon)o1;
        ScannedBeacon b2 = (ScannedBeacon)o2;
        return (new Double(b1.getDistance())).compareTo(Double.valueOf(b2.getDistance()));
    }
}
