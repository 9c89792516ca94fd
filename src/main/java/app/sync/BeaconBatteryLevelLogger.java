package app.sync;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Logs the beacons whose battery level was reported.
 */
public final class BeaconBatteryLevelLogger implements f.a.y.Consumer<ResponseBody> {
    public final List beacons;

    public BeaconBatteryLevelLogger(List beacons) {
        this.beacons = beacons;
    }

    /**
     * Only the beacon list captured at construction is logged, through its toString.
     */
    @Override public void accept(ResponseBody responseBody) {
        p.a.a.d_4.a("Reported battery level for beacon: " + beacons, new Object[0]);
    }
}
