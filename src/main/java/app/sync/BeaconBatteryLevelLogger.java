/*
 * Success callback that ignores the response body and logs, at debug level, the whole beacon list
 * given at construction, so one line covers every beacon in the report.
 */
package app.sync;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Logs the beacons whose battery level was reported.
 */
public final class BeaconBatteryLevelLogger implements io.reactivex.functions.Consumer<ResponseBody> {
    public final List beacons;

    public BeaconBatteryLevelLogger(List beacons) {
        this.beacons = beacons;
    }

    @Override public void accept(ResponseBody responseBody) {
        timber.log.Timber.d("Reported battery level for beacon: " + beacons, new Object[0]);
    }
}
