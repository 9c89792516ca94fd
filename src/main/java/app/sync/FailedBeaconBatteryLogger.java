/*
 * Logs an error with the whole beacon list it was built with when a battery-level report fails;
 * the error value is ignored.
 */
package app.sync;

import java.util.List;

public final class FailedBeaconBatteryLogger implements io.reactivex.functions.Consumer {
    public final List beacons;

    public FailedBeaconBatteryLogger(List list) {
        this.beacons = list;
    }

    @Override
    public final void accept(Object obj) {
        timber.log.Timber.e("Failed to report battery level for beacon: " + this.beacons, new Object[0]);
    }
}
