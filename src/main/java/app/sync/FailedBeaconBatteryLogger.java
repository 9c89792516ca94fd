package app.sync;

import java.util.List;

/**
 * Logs the beacon list whose battery report failed. The error is not logged.
 */
public final class FailedBeaconBatteryLogger implements f.a.y.d_2 {
    public final List beacons;

    public FailedBeaconBatteryLogger(List list) {
        this.beacons = list;
    }

    @Override
    public final void a(Object obj) {
        p.a.a.d_4.d("Failed to report battery level for beacon: " + this.beacons, new Object[0]);
    }
}
