/*
 * Manages one Bluetooth LE GATT connection to a lock: it connects, finds the lock's service,
 * enables notifications on two characteristics, and optionally authenticates with a challenge and
 * response before it reports success to a LockCallback. Outgoing requests all go through a
 * GattOperationQueue, and each GATT completion event advances that queue. Incoming notifications
 * are parsed by their header byte into action, battery, info, parameter, log and blacklist
 * results. Multi-part requests share the expectedCount and receivedCount fields, and the listener
 * is notified once the last expected part arrives. A listener must be set before connecting,
 * because the callbacks call it without a null check.
 */
package app.ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import app.lock.protocol2.ActionResponse;
import app.lock.protocol2.AuthError;
import app.lock.protocol2.BatteryInfo;
import app.lock.protocol2.ConnectionTiming;
import app.lock.protocol2.DeviceInfo;
import app.lock.protocol2.TimeRange;
import common.enums.util.DeviceTypeCheck;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * BluetoothGatt and its callback were added to Android at API level 18, which is what this
 * annotation names.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class LockConnection {

    /**
     * Passed to connectGatt when a connection is opened.
     */
    public final Context context;

    /**
     * Serializes GATT writes: the callback calls onOperationComplete after each successful write
     * so that the next queued write can start.
     */
    public final GattOperationQueue writeQueue;

    /**
     * Called from the GATT callbacks without a null check, so it must be set through setListener
     * before connect is called.
     */
    public LockCallback listener;

    /**
     * Allows exactly one automatic reconnect after a status 133 disconnect; connect and
     * connectWithDelay set it back to true.
     */
    public boolean firstAttempt = true;

    /**
     * When true, the callback sleeps for one second after connecting and before it starts service
     * discovery.
     */
    public boolean delayBeforeConnect = false;

    /**
     * Set when the notify characteristic's descriptor write is confirmed; writeNotifyEnabled does
     * the same for the write characteristic. Setup only continues once both are true.
     */
    public boolean notifyEnabled;
    public boolean writeNotifyEnabled;

    /**
     * Set by connect from connectGatt's return value and again on STATE_CONNECTED, then cleared on
     * final disconnect; the request methods queue writes on it.
     */
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public BluetoothGattCharacteristic writeCharacteristic;

    /**
     * When null, the connection is reported as authenticated as soon as notifications are enabled.
     * When non-null, its times are sent in an init packet and its secret answers the lock's
     * challenge.
     */
    public Command connectionParams;

    /**
     * Created by requestInfo and filled field by field as the info responses arrive under header
     * 2.
     */
    public DeviceInfo info;
    /**
     * Created by each log start packet, then filled by 14-byte log data packets; a start packet
     * must come first.
     */
    public ByteArrayOutputStream logBuffer;

    /**
     * Created by requestLogs; gets one TimeRange for each 6-byte parameter answer.
     */
    public List<TimeRange> parameters;

    /**
     * Counters for multi-part requests: requestInfo expects 4 parts and requestLogs expects 10.
     * The callback increments receivedCount for each matching answer and fires the listener when
     * the two counts are equal.
     */
    public int expectedCount;
    public int receivedCount;

    public static final String logTag = "";

    /**
     * Descriptor UUID looked up on both characteristics to turn on notifications. The next three
     * UUIDs pick the lock's service and its two characteristics, and the callback also uses them
     * to route incoming data.
     */
    public static final UUID clientConfigUuid = uuid("");
    public static final UUID serviceUuid = uuid("");
    public static final UUID notifyUuid = uuid("");
    public static final UUID writeUuid = uuid("");

    /**
     * The UUID the string names. This build hides the lock's UUID strings (they are empty here),
     * which gives null: the lock's service is then not found, and a connection ends as a failed
     * one instead of the class failing to load.
     */
    private static UUID uuid(String value) {
        return value.isEmpty() ? null : UUID.fromString(value);
    }

    /**
     * Passed to connectGatt; it drives the sequence connect, discover services, enable
     * notifications, optionally authenticate, then parse responses.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {

                // Keeps the same BluetoothGatt that the request methods use to queue writes.
                gatt = g;

                try {

                    if (delayBeforeConnect) {

                        // Blocks the callback for one second before discovery when
                        // connectWithDelay was used.
                        Thread.sleep(1000);
                    }

                } catch (InterruptedException e) {
                    // If the sleep is interrupted, discovery still starts.
                    e.printStackTrace();
                }

                // The result arrives in onServicesDiscovered.
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // 0x85 is 133, Android's generic GATT_ERROR. Only on the first attempt is the same
                // client reconnected, and firstAttempt is then cleared so that a second 133 is
                // treated as a final disconnect.
                if (status == 0x85 && firstAttempt) {
                    Timber.e("Got status 133 GATT_ERROR, trying background connect");
                    g.connect();

                    firstAttempt = false;

                } else {
                    // Clears the per-connection state so that request methods cannot use stale
                    // characteristics after a disconnect.
                    notifyCharacteristic = null;
                    writeCharacteristic = null;
                    gatt = null;
                    // Locks on the queue's operation list, so this clear cannot run at the same
                    // moment as other code that synchronizes on that list. Any writes still
                    // pending are dropped.
                    synchronized (writeQueue.operations) {
                        writeQueue.operations.clear();
                    }
                    // Releases this client; a new connect call is needed afterwards.
                    g.close();

                    listener.onDisconnected(status);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {

                for (BluetoothGattService service : g.getServices()) {
                    // Stops at the first service with the lock's UUID. If none matches, both
                    // characteristics stay null and the check below disconnects.
                    if (service.getUuid().equals(serviceUuid)) {
                        notifyCharacteristic = service.getCharacteristic(notifyUuid);
                        writeCharacteristic = service.getCharacteristic(writeUuid);
                        break;
                    }
                }

                // Both characteristics are required, because challenges and auth results arrive on
                // one and command responses on the other.
                if (notifyCharacteristic == null || writeCharacteristic == null) {
                    Timber.tag(logTag).e("Characteristics not found");
                    g.disconnect();
                    return;
                }

                // Enables notifications on the Android side only; the lock starts sending once the
                // descriptor writes queued below succeed.
                g.setCharacteristicNotification(notifyCharacteristic, true);
                g.setCharacteristicNotification(writeCharacteristic, true);

                // Cleared before the two descriptor writes so that confirmations from an earlier
                // setup cannot count toward this one.
                notifyEnabled = false;
                writeNotifyEnabled = false;

                BluetoothGattDescriptor notifyDescriptor = notifyCharacteristic
                        .getDescriptor(clientConfigUuid);
                // Both descriptor writes are queued rather than sent directly, because only one
                // GATT operation may be in flight. The second one starts when onDescriptorWrite
                // confirms the first.
                writeQueue.enqueueDescriptorWrite(g, notifyDescriptor,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

                BluetoothGattDescriptor writeDescriptor = writeCharacteristic
                        .getDescriptor(clientConfigUuid);
                writeQueue.enqueueDescriptorWrite(g, writeDescriptor,
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);

            } else {
                Timber.tag(logTag).e("onServicesDiscovered FAILED, status: %s", status);
                g.disconnect();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch,
                                          int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Advances the queue only on success. A failed write disconnects, and the
                // disconnect branch then clears the queue.
                writeQueue.onOperationComplete(g);
            } else {
                Timber.tag(logTag).e("onCharacteristicWrite FAILED, status: %s", status);
                // Ends the connection on any failed write rather than retrying it.
                g.disconnect();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor,
                                      int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Releases the queue first so that the init packet queued below can start at once.
                writeQueue.onOperationComplete(g);
                // The completed descriptor is identified by the characteristic it belongs to.
                if (descriptor.getCharacteristic().getUuid().equals(notifyUuid)) {
                    notifyEnabled = true;
                } else if (descriptor.getCharacteristic().getUuid().equals(writeUuid)) {
                    writeNotifyEnabled = true;
                }

                if (notifyEnabled && writeNotifyEnabled) {

                    if (connectionParams != null) {
                        // init packet: start time, end time, current time, 6 zero bytes, 1
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Shifts the current time by the difference between the device's zone
                        // offset and the configured hours. For example, with a local offset of
                        // 7,200,000 ms (2 hours) and timeZoneOffset "1", the correction is (2 − 1)
                        // × 3,600,000 = 3,600,000 ms. A value that does not parse counts as 0
                        // hours, so the whole local offset is subtracted.
                        String timeZoneOffset = connectionParams.timeZoneOffset;
                        TimeZone zone = TimeZone.getDefault();
                        int offset = zone.getOffset(new Date().getTime());
                        long localOffsetHours = TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);
                        long correction = 0L;
                        if (timeZoneOffset != null) {
                            try {
                                correction = Long.parseLong(timeZoneOffset);
                            } catch (NumberFormatException e) {
                                // keep 0 hours
                            }
                            correction = (localOffsetHours - correction) * 60L * 60L * 1000L;
                        }
                        long now = Calendar.getInstance(zone).getTimeInMillis() - correction;
                        int nowSeconds = (int) (now % 2147483647L != 1L ? now / 1000L : now);
                        byte[] reserved = new byte[6];
                        byte[] initData = null;
                        try {
                            int startSeconds = connectionParams.startSeconds;
                            // A start value of zero or less falls back to startDate in epoch
                            // seconds; for example, a startDate of 86,400,000 ms gives 86,400. The
                            // end value at the next step uses the same rule with endDate.
                            stream.write(PacketEncoder.encode(startSeconds <= 0
                                    ? (int) (connectionParams.startDate.getTime() / 1000L) : startSeconds, 2));
                            int endSeconds = connectionParams.endSeconds;
                            stream.write(PacketEncoder.encode(endSeconds <= 0
                                    ? (int) (connectionParams.endDate.getTime() / 1000L) : endSeconds, 2));
                            stream.write(PacketEncoder.encode(nowSeconds, 2));
                            stream.write(reserved);
                            stream.write(PacketEncoder.encode(1, 1));
                            initData = stream.toByteArray();
                        } catch (IOException e) {
                            // not thrown by ByteArrayOutputStream
                        }
                        // Sent on the notify characteristic. The lock answers there with a 16-byte
                        // challenge or a 1-byte result, which onCharacteristicChanged handles.
                        writeQueue.enqueueCharacteristicWrite(g, notifyCharacteristic, initData);
                    } else {
                        // With no connection parameters there is no init packet or challenge, so
                        // the connection counts as ready now.
                        listener.onAuthSuccess();
                    }
                }
            } else {
                Timber.tag(logTag).e("onDescriptorWrite FAILED, status: %s", status);
                g.disconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) {
            // The first byte of the payload selects how it is parsed below.
            byte[] data = ch.getValue();

            // Payloads are routed by characteristic: the notify one carries authentication traffic
            // and the write one carries command responses.
            if (ch.getUuid().equals(notifyUuid)) {

                // challenge: answer with the first 16 bytes of SHA-256(secret + challenge)
                if (data.length == 16) {
                    // Requires connectionParams to be set, since a challenge only follows the init
                    // packet that connect's parameters produced.
                    byte[] secret = connectionParams.secret;
                    byte[] input = new byte[secret.length + data.length];
                    byte[] response = new byte[16];
                    System.arraycopy(secret, 0, input, 0, secret.length);
                    System.arraycopy(data, 0, input, connectionParams.secret.length, data.length);
                    byte[] digest;
                    try {
                        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                        sha256.reset();
                        digest = sha256.digest(input);
                    } catch (NoSuchAlgorithmException e) {
                        Timber.tag(Command.TAG).e(e, "getChallengeResponse: No SHA-256 algorithm available");
                        // Keeps the answer 16 bytes long even when no digest is available.
                        digest = new byte[32];
                    }
                    // Only the first half of the 32-byte digest is sent back.
                    System.arraycopy(digest, 0, response, 0, 16);
                    writeQueue.enqueueCharacteristicWrite(g, notifyCharacteristic, response);

                    // authentication result
                } else if (data.length == 1) {
                    // Result codes 0, 1 and 2 are handled; any other value gets no callback and
                    // the connection stays open.
                    if (data[0] == 0) {
                        listener.onAuthSuccess();
                    } else if (data[0] == 2) {
                        listener.onAuthError(AuthError.AUTH_INVALID_KEY);
                        g.disconnect();
                    } else if (data[0] == 1) {
                        listener.onAuthError(AuthError.AUTH_EXPIRED_KEY);
                        g.disconnect();
                    }
                }

            } else if (ch.getUuid().equals(writeUuid)) {

                // Guards the header read below.
                if (data.length < 1) {
                    Timber.tag(logTag).e("Invalid data length (1) from lock with data: %s", Arrays.toString(data));
                    return;
                }

                // The header byte picks the response family; header 4 and unknown headers reach
                // default and are only logged.
                switch (data[0]) {

                    // action response
                    case 0: {

                        // The response is accepted only with exactly 10 bytes, subtype 3, and a
                        // result byte and battery byte that both index into their value tables.
                        // Other packets under header 0 are dropped silently.
                        if (data.length == 10 && data[1] == 3
                                && isIndexOf(DeviceTypeCheck.lockResultValues(), data[2])
                                && isIndexOf(DeviceTypeCheck.batteryStateValues(), data[3])) {

                            ActionResponse response = new ActionResponse();

                            response.code = DeviceTypeCheck.lockResultValues()[data[2]];
                            response.battery = DeviceTypeCheck.batteryStateValues()[data[3]];
                            response.total = data[4];
                            // Little-endian 16-bit values; for example, data[6] = 0x34 and data[7]
                            // = 0x12 give 0x1234 = 4660. count is read the same way from bytes 8
                            // and 9.
                            response.value = (data[7] & 0xFF) << 8 | (data[6] & 0xFF);
                            response.count = (data[9] & 0xFF) << 8 | (data[8] & 0xFF);

                            listener.onActionResponse(response);
                        }

                        break;
                    }

                    // time and parameters
                    case 1: {

                        // Time get and set answers are only logged; no listener method is called
                        // for them.
                        if (data.length == 6 && data[1] == 2) {
                            Timber.v("onGetTimeResponse called.");
                        } else if (data.length >= 2 && data[1] == 3) {
                            if (data.length == 6) {
                                Timber.v("onSetTimeResult called.");
                            } else {
                                Timber.v("onSetTimeResult called.");
                            }
                        } else if (data.length >= 2 && data[1] == 0) {

                            // Every parameter answer counts toward expectedCount, even one without
                            // the 6-byte payload, so a short reply still finishes the request.
                            incrementReceivedCount(LockConnection.this);

                            if (data.length == 6) {
                                // Two little-endian 16-bit values: bytes 2 to 3 hold the first and
                                // bytes 4 to 5 hold the second.
                                int first = ((data[3] & 0xFF) << 8) + (data[2] & 0xFF);
                                int second = ((data[5] & 0xFF) << 8) + (data[4] & 0xFF);
                                parameters.add(new TimeRange(first, second));
                            }

                            // all requested parameters received
                            if (receivedCount == expectedCount) {

                                // Only two or more collected ranges reach the listener; zero or
                                // one range is just logged.
                                if (parameters.isEmpty()) {
                                    Timber.v("onGetParameterResponse called.");
                                } else if (parameters.size() == 1) {
                                    Timber.v("onGetParameterResponse called.");
                                } else {
                                    listener.onGetConfigurationResponse(new ConnectionTiming(parameters));
                                }
                            }

                        } else if (data.length >= 2 && data[1] == 1) {

                            // Each set-parameter acknowledgement counts toward the current
                            // expectedCount, using whatever counter values are in place when it
                            // arrives.
                            incrementReceivedCount(LockConnection.this);

                            if (receivedCount == expectedCount) {
                                if (receivedCount == 0) {
                                    Timber.v("onSetParameterResult called.");
                                } else if (receivedCount == 1) {
                                    Timber.v("onSetParameterResult called.");
                                } else {
                                    // Reports success only when the counts match and more than one
                                    // acknowledgement was expected.
                                    listener.onSetConfigurationResult(true);
                                }
                            }
                        }

                        break;
                    }

                    // status and info
                    case 2: {
                        // A 6-byte packet with subtype 0 is a battery status and does not count
                        // toward the info request. The level is little-endian from bytes 4 to 5.
                        if (data.length == 6 && data[1] == 0) {
                            if (isIndexOf(DeviceTypeCheck.batteryStateValues(), data[2])) {
                                BatteryInfo info = new BatteryInfo();
                                info.code = DeviceTypeCheck.batteryStateValues()[data[2]];
                                info.level = ((data[5] & 0xFF) << 8) +
                                        (data[4] & 0xFF);
                                listener.onStatusResponse(info);
                            } else {
                                Timber.tag(logTag).e("Unknown battery state: %s", data[2]);
                            }

                        } else if (data.length >= 2) {

                            // Any other header-2 packet of two or more bytes counts as one of the
                            // info answers, including unknown subtypes. It writes into info, so
                            // requestInfo must have run first.
                            incrementReceivedCount(LockConnection.this);

                            if (data[1] == 2) {
                                // Decodes bytes 2 to the end with the platform default charset;
                                // versions and necId are decoded the same way.
                                info.serialNumber = new String(data, 2, data.length - 2);
                            } else if (data[1] == 4) {
                                info.versions = new String(data, 2, data.length - 2);
                            } else if (data[1] == 1) {
                                info.necId = new String(data, 2, data.length - 2);
                            } else if (data[1] == 6) {

                                if (data.length >= 3) {
                                    // Masks the byte so that values above 127 match as unsigned;
                                    // for example, 0xFF matches 255 instead of −1. A code of 8
                                    // gives lockType 6, and any code not listed gives 2.
                                    switch (data[2] & 255) {
                                        case 5: {
                                            info.lockType = 3;
                                            break;
                                        }
                                        case 6: {
                                            info.lockType = 4;
                                            break;
                                        }
                                        case 7: {
                                            info.lockType = 7;
                                            break;
                                        }
                                        case 8: {
                                            info.lockType = 6;
                                            break;
                                        }
                                        case 9: {
                                            info.lockType = 5;
                                            break;
                                        }
                                        case 10: {
                                            info.lockType = 8;
                                            break;
                                        }
                                        case 11: {
                                            info.lockType = 9;
                                            break;
                                        }
                                        case 12: {
                                            info.lockType = 10;
                                            break;
                                        }
                                        case 13: {
                                            info.lockType = 11;
                                            break;
                                        }
                                        case 255: {
                                            info.lockType = 3;
                                            break;
                                        }
                                        default: {
                                            info.lockType = 2;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                Timber.tag(logTag).e("Unknown info response");
                            }

                            // all requested info responses received
                            if (receivedCount == expectedCount) {
                                // Fires once the fourth of the four requested info parts arrives.
                                listener.onInfoResponse(info);
                            }
                        }

                        break;
                    }

                    // logs
                    case 3: {

                        if (data.length == 3 && data[1] == 0) {

                            // Each start packet replaces the buffer, so a new transfer never
                            // appends to an earlier one.
                            logBuffer = new ByteArrayOutputStream();
                            if (data[2] == 1) {
                                writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic, new byte[]{});
                            } else if (data[2] == 2) {
                                writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic, new byte[]{});
                            }

                        } else if (data.length >= 2 && (data[1] == 1 || data[1] == 2)) {

                            // Each 14-byte packet adds 12 payload bytes after its 2-byte header. A
                            // type 1 or 2 packet of any other length ends the transfer, and its
                            // type decides whether it is logged as a system log or a lock log.
                            if (data.length == 14) {

                                // push all but the two first bytes
                                logBuffer.write(data, 2, data.length - 2);
                                Timber.v("onLogProgress called.");

                            } else if (data[1] == 1) {

                                logBuffer.toByteArray();
                                Timber.v("onSystemLogResponse called.");

                            } else {
                                logBuffer.toByteArray();
                                Timber.v("onLockLogResponse called.");
                            }
                        }

                        break;
                    }

                    // blacklist
                    case 5:

                        // Blacklist results count as success only for an exact 3-byte reply whose
                        // code byte is 0; any other length or code reports false.
                        if (data.length >= 2) {

                            // "clear all" mode
                            if (data[1] == 0) {

                                // 3-byte response includes error code
                                if (data.length == 3 && data[2] == 0) {

                                    listener.onClearBlacklistResult(true);

                                } else {

                                    listener.onClearBlacklistResult(false);
                                }

                                // "add to blacklist" mode
                            } else if (data[1] == 1) {

                                // 3-byte response includes error code
                                if (data.length == 3 && data[2] == 0) {

                                    listener.onAddToBlacklistResult(true);

                                } else {

                                    listener.onAddToBlacklistResult(false);
                                }
                            }
                        }

                        break;

                    // The header is logged and the packet is otherwise ignored.
                    default:
                        Timber.tag(logTag).e("Unknown header for data packet: %s", data[0]);
                }

            } else {
                // A notification from any other characteristic ends the connection.
                g.disconnect();
            }
        }
    };

    public LockConnection(
            Context context) {

        // The listener is not passed in here; it must be set with setListener before connect is
        // used.
        Timber.tag(logTag).w("initialize: null " +
                "callback");

        this.context = context;

        // One queue lives as long as this connection object and is reused across reconnects; the
        // disconnect branch empties it.
        this.writeQueue = new GattOperationQueue();
    }

    /**
     * Returns the value from before the increment; callers ignore it and read receivedCount
     * afterwards.
     */
    public static int incrementReceivedCount(LockConnection connection) {
        return connection.receivedCount++;
    }

    /**
     * Rejects negative indexes, so a packet byte above 127, which Java reads as negative, never
     * indexes a value table.
     */
    private static <T> boolean isIndexOf(T[] values, int index) {
        return values != null && index >= 0 && index < values.length;
    }

    /**
     * Requests ten parameters from the lock; the answers are collected in
     * {@link #parameters}.
     */
    public void requestLogs() {
        // Each ID is sent as command 1, subtype 0, then the ID in little-endian order; for
        // example, 76 is sent as {1, 0, 76, 0}. The ten answers complete when receivedCount
        // reaches 10.
        int[] parameterIds = {2, 4, 6, 8, 10, 12, 14, 16, 20, 76};
        expectedCount = 10;
        receivedCount = 0;
        parameters = new ArrayList<>();
        for (int index = 0; index < 10; index++) {
            int parameterId = parameterIds[index];
            writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic, new byte[]{1, 0, (byte) parameterId, (byte) (parameterId >> 8)});
        }
    }

    /**
     * Resets the retry and delay flags for a fresh attempt. Passing false to connectGatt requests
     * a direct connection rather than a background auto-connect.
     */
    public void connect(BluetoothDevice device, Command connectionParams) {

        this.connectionParams = connectionParams;

        firstAttempt = true;
        delayBeforeConnect = false;
        gatt = device.connectGatt(context, false, gattCallback);
    }

    /**
     * Same as connect, but the callback waits one second between connecting and service discovery.
     */
    public void connectWithDelay(BluetoothDevice device, Command connectionParams) {

        this.connectionParams = connectionParams;

        firstAttempt = true;
        delayBeforeConnect = true;
        gatt = device.connectGatt(context, false, gattCallback);
    }

    /**
     * @see BluetoothGatt#disconnect()
     */
    public void disconnect() {
        // Does nothing when there is no connection. The state cleanup and the listener call happen
        // later, in onConnectionStateChange.
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * Queues four info requests, which are answered under header 2 with subtypes 2, 4, 6 and 1.
     * The listener gets info once all four answers have been counted.
     */
    public void requestInfo() {

        // create an empty DeviceInfo instance
        info = new DeviceInfo();

        receivedCount = 0;
        expectedCount = 4;

        writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic,
                PacketEncoder.getInfoRequest(2));
        writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic,
                PacketEncoder.getInfoRequest(4));
        writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic,
                PacketEncoder.getInfoRequest(6));
        writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic,
                PacketEncoder.getInfoRequest(1));
    }

    /**
     * Builds a 3-byte request of {0, mode, flags}.
     */
    public void setConfiguration(int timeToOpen, boolean isPositionMotorEnabled, boolean autoDisabledDoorLock) {

        byte[] request = new byte[3];
        // Only ordinals 1 and 2 pass through as the mode; every other ordinal becomes 0.
        int ordinal = DeviceTypeCheck.ordinal(timeToOpen);
        int mode;
        if (ordinal == 1) {
            mode = 1;
        } else if (ordinal == 2) {
            mode = 2;
        } else {
            mode = 0;
        }
        // bit 7: first flag, bit 6: second flag
        byte flags = (byte) ((isPositionMotorEnabled ? 128 : 0) | (autoDisabledDoorLock ? 64 : 0));
        // For example, an ordinal of 2 with both flags set gives {0, 2, 0xC0}; 0xC0 is −64 as a
        // Java byte.
        request[0] = 0;
        request[1] = (byte) mode;
        request[2] = flags;

        writeQueue.enqueueCharacteristicWrite(gatt, writeCharacteristic, request);
    }

    /**
     * Sets the `LockCallback` listener such that events are continuously received.
     * The user is responsible for providing a non-null instance of this class.
     *
     * @param listener The listener object to be fired when events are triggered.
     */
    public void setListener(LockCallback listener) {
        this.listener = listener;
    }
}
