package app.bluetooth.beacon;

/**
 * A staff-security beacon seen in a Bluetooth scan: its name, the signal it was heard with, the
 * distance worked out from that, and the raw scan record (which carries its battery level).
 */
public class ScannedBeacon {
    /**
     * Signal strength at one metre, for beacons that advertise none.
     */
    public static final int DEFAULT_TX_POWER = -59;

    public final String id;
    public final int rssi;
    public final int txPower;
    public final byte[] scanRecord;

    public ScannedBeacon(String id, int rssi, int txPower, byte[] scanRecord) {
        this.id = id;
        this.rssi = rssi;
        this.txPower = txPower;
        this.scanRecord = scanRecord;
    }

    public String getId() {
        return id;
    }

    /**
     * @return The distance in metres, from the signal strength by the log-distance path loss model
     */
    public double getDistance() {
        return Math.pow(10d, (txPower - rssi) / 20d);
    }

    @Override
    public String toString() {
        return "ScannedBeacon{id='" + id + "', rssi=" + rssi + ", distance=" + getDistance() + "}";
    }
}
