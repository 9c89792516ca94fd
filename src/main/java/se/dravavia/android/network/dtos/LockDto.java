package se.dravavia.android.network.dtos;

/**
 * Lock data of the alarm server protocol.
 */
public class LockDto {

    /**
     * Battery state of a lock. The order is the severity the lock lists compare and the icon
     * index they show: OK, Low, Unknown, Critical.
     */
    public enum BatteryStatus {
        OK,
        Low,
        Unknown,
        Critical
    }
}
