/*
 * Lock event report sent as a Post and serialized by Simple XML under a LockMessage root. The
 * short constants come in groups, each followed by a marker annotation named for that group. All
 * values are fixed in the constructor, and the four boxed fields are optional elements that can be
 * left out.
 */
package se.dravavia.android.network.outgoing.payload.posts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import se.dravavia.android.network.outgoing.payload.Post;

@Default
@Root(name = "LockMessage")
public class LockMessage extends Post {

    public static final short EVENT_UNLOCK = 0x00;
    public static final short EVENT_LOCK = 0x01;
    public static final short EVENT_BATTCHANGE = 0x02;
    /**
     * SOURCE retention means the compiler discards this annotation, so it reaches neither the
     * class file nor the XML; it declares no members and restricts no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LockEvent {}

    public static final short RESULT_SUCCESS = 0x00;
    public static final short RESULT_FAILURE = 0x01;
    @Retention(RetentionPolicy.SOURCE)
    public @interface LockResult {}

    public static final short APP_LOCKING_STATUS_OK = 0x00;
    /**
     * 0X01 is the same literal as 0x01, because the hex prefix is not case-sensitive; this group
     * runs from 0 to 12.
     */
    public static final short APP_LOCKING_STATUS_ENGAGE_FAILED = 0X01;
    public static final short APP_LOCKING_STATUS_DISENGAGE_FAILED = 0X02;
    public static final short APP_LOCKING_STATUS_EXECUTE_FAILED = 0x03;
    public static final short APP_LOCKING_STATUS_LOST_PRESSURE = 0x04;
    public static final short APP_LOCKING_STATUS_BAD_REQUEST = 0x05;
    public static final short APP_LOCKING_STATUS_BATTERY_DEAD = 0x06;
    public static final short APP_LOCKING_STATUS_MISSING_COG = 0x07;
    public static final short APP_LOCKING_STATUS_SECURE_LOCK_FAILED = 0x08;
    public static final short APP_LOCKING_STATUS_CALIBRATION_FAILED = 0x09;
    public static final short APP_LOCKING_STATUS_INFO_LOCK_OPEN = 0x0A;
    public static final short APP_LOCKING_STATUS_DOOR_OPEN = 0x0B;
    public static final short APP_LOCKING_STATUS_INVALID_PARAMETERS = 0x0C;
    @Retention(RetentionPolicy.SOURCE)
    public @interface LockResultCode {}

    public static final short BATTERY_STATE_GOOD = 0x00;
    public static final short BATTERY_STATE_LOW = 0x01;
    public static final short BATTERY_STATE_CRITICAL = 0x02;
    public static final short BATTERY_STATE_DEAD = 0x03;
    @Retention(RetentionPolicy.SOURCE)
    public @interface BatteryCode {}


    /**
     * Event and Result are primitive shorts, so they always have a value; for example, a default
     * of 0 reads as EVENT_UNLOCK and RESULT_SUCCESS.
     */
    private final String PersonnelID;
    private final Date LockTime;
    private final String DeviceAddress;
    private final short Event;
    private final short Result;
    private final int BatteryStatus;

    /**
     * Boxed and optional, so passing null leaves the element out of the XML instead of writing a
     * zero.
     */
    @Element(required = false)
    private final Short ResultCode;

    @Element(required = false)
    private final Short BatteryCode;

    @Element(required = false)
    private final Integer CurrentDraw;

    @Element(required = false)
    private final Integer Temperature;

    /**
     * Stores the arguments unchanged and checks none of them, so codes outside the constant groups
     * are accepted as they are.
     */
    public LockMessage(String PersonnelID, Date LockTime, String DeviceAddress, short Event, short Result,
                       int BatteryStatus, Short ResultCode, Short BatteryCode, Integer CurrentDraw, Integer Temperature) {

        this.PersonnelID = PersonnelID;
        this.LockTime = LockTime;
        this.DeviceAddress = DeviceAddress;
        this.Event = Event;
        this.Result = Result;
        this.BatteryStatus = BatteryStatus;
        this.ResultCode = ResultCode;
        this.BatteryCode = BatteryCode;
        this.CurrentDraw = CurrentDraw;
        this.Temperature = Temperature;
    }

    @Override
    public String toString() {
        return "LockMessage{" +
                "PersonnelID='" + PersonnelID + '\'' +
                ", LockTime=" + LockTime +
                ", DeviceAddress='" + DeviceAddress + '\'' +
                ", Event=" + Event +
                ", Result=" + Result +
                ", BatteryStatus=" + BatteryStatus +
                ", ResultCode=" + ResultCode +
                ", BatteryCode=" + BatteryCode +
                ", CurrentDraw=" + CurrentDraw +
                ", Temperature=" + Temperature +
                '}';
    }
}
