// Stand-in for a classic-Bluetooth door lock ("BtLock", reached over an RFCOMM serial socket),
// which can't be had here. It answers the app's own lock protocol (comm.lock: LockCommand and its
// responses, framed by app.lock.protocol.FramedOutputStream/FramedInputStream) over the two streams
// it is given; on Robolectric these are the piped streams of a ShadowBluetoothSocket. It keeps a
// lock's state (locked or not, battery, configuration, motor timing, firmware) and records the
// commands it received.
package device.lock;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * A BT lock. Commands (a 16-bit code, a 32-bit payload length, the payload and one trailer byte,
 * in one frame) are answered with a status (command, status 1 for OK or an error code, the battery
 * word and the lock's clock), followed for reads by a 32-bit length and the data:
 * <ul>
 * <li>0x20 open a session: validity window (two epoch seconds) and the key; error 71 for another
 * key or a window that does not hold now</li>
 * <li>0x28 lock, 0x29 unlock: the motor runs; 12 reports the operation (in progress, succeeded)</li>
 * <li>0x32 / 0x33 read / write the configuration, 0x36 / 0x37 the motor timing, 0x3c the program
 * info</li>
 * <li>0x40 upgrade mode, 0x41 image header (length, checksum, signed header), 0x42 image block</li>
 * </ul>
 * Every command but 0x20 and 12 needs an open session unless the lock is in admin mode (not
 * installed yet).
 */
public final class BtLockDevice {

    static final int R = 0xc0;
    static final int E = 0xc1;
    static final int D = 0x7d;

    /** The key a session must present. */
    public volatile byte[] key;
    /** A lock not installed yet takes commands without a session. */
    public volatile boolean adminMode;
    public volatile boolean locked = true;
    /** Battery in millivolts, and the two warning bits the lock reports with it. */
    public volatile int batteryLevel = 3600;
    public volatile boolean lowBattery;
    public volatile boolean badBattery;
    /** Error code the next lock or unlock fails with in the operation report, or 0. */
    public volatile int motorError;

    /** Configuration, in the layout of command 0x32 after its length. */
    public volatile byte[] configuration;
    /** Motor timing, in the layout of command 0x36 after its length. */
    public volatile byte[] timing;
    /** Program info: version, subversion, build, BC major and minor, type and hardware codes. */
    public volatile byte[] programInfo = {2, 1, 3, 1, 4, 0, 1, 0, 2};

    public volatile byte[] firmware;
    private int firmwareLength;
    private ByteArrayOutputStream firmwareReceived;

    private boolean session;
    private int pendingOperation;
    private final List<Integer> received = Collections.synchronizedList(new ArrayList<>());

    public BtLockDevice(byte[] key, String serialNumber) {
        this.key = key;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.write(1); // mounted right
            out.write(0); // motor option
            out.writeShort(3400); // battery good threshold
            out.writeShort(3100); // battery bad threshold
            out.writeShort(60); // session max time
            out.writeShort(5); // minimum wake time
            out.write(1); // sound
            out.write(0); // lock type
            out.write(Arrays.copyOf(serialNumber.getBytes(), 10));
            configuration = bytes.toByteArray();
            bytes.reset();
            for (int i = 0; i < 13; i++) {
                out.writeShort(100 + i);
            }
            timing = bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The command codes received so far, in order. */
    public List<Integer> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** Serves the app on a new daemon thread until the app's stream ends. */
    public Thread start(InputStream fromApp, OutputStream toApp) {
        Thread thread = new Thread(() -> {
            try {
                serve(fromApp, toApp);
            } catch (IOException e) {
                // the app closed the link
            }
        }, "BtLockDevice");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /** Answers commands until the app's stream ends. A new link starts without a session. */
    public void serve(InputStream fromApp, OutputStream toApp) throws IOException {
        synchronized (this) {
            session = false;
        }
        while (true) {
            byte[] frame = readFrame(fromApp);
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(frame));
            int code = in.readUnsignedShort();
            byte[] payload = new byte[in.readInt()];
            in.readFully(payload);
            received.add(code);
            writeFrame(toApp, answer(code, payload));
        }
    }

    private synchronized byte[] answer(int code, byte[] payload) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(data);
        if (code != 0x20 && code != 12 && !session && !adminMode) {
            return status(code, 71);
        }
        switch (code) {
            case 0x20: {
                DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(payload));
                long from = in.readInt() & 0xffffffffL;
                long until = in.readInt() & 0xffffffffL;
                byte[] presented = new byte[payload.length - 8];
                in.readFully(presented);
                long now = System.currentTimeMillis() / 1000L;
                session = Arrays.equals(presented, key) && from <= now && now <= until;
                return status(code, session ? 1 : 71);
            }
            case 0x28:
            case 0x29:
                pendingOperation = code;
                return status(code, 1);
            case 12: {
                byte[] report;
                if (pendingOperation == 0) {
                    report = new byte[]{0, 0};
                } else {
                    boolean success = motorError == 0;
                    if (success) {
                        locked = pendingOperation == 0x28;
                    }
                    pendingOperation = 0;
                    report = new byte[]{0, (byte) (success ? 1 : 0)};
                }
                return withData(status(code, 1), report);
            }
            case 0x32:
                return withData(status(code, 1), configuration);
            case 0x33:
                configuration = payload;
                return status(code, 1);
            case 0x36:
                return withData(status(code, 1), timing);
            case 0x37:
                timing = payload;
                return status(code, 1);
            case 0x3c:
                return withData(status(code, 1), programInfo);
            case 0x40:
                firmwareReceived = null;
                return status(code, 1);
            case 0x41: {
                DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(payload));
                firmwareLength = in.readInt();
                firmwareReceived = new ByteArrayOutputStream();
                return status(code, 1);
            }
            case 0x42:
                if (firmwareReceived == null) {
                    return status(code, 2);
                }
                firmwareReceived.write(payload);
                if (firmwareReceived.size() >= firmwareLength) {
                    firmware = firmwareReceived.toByteArray();
                    firmwareReceived = null;
                }
                return status(code, 1);
            default:
                return status(code, 2);
        }
    }

    private byte[] status(int code, int statusCode) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(data);
        out.writeShort(code);
        out.writeShort(statusCode);
        out.writeShort((lowBattery ? 0x8000 : 0) | (badBattery ? 0x4000 : 0) | (batteryLevel & 0x3fff));
        Calendar now = Calendar.getInstance();
        out.write(now.get(Calendar.YEAR) - 2000);
        out.write(now.get(Calendar.MONTH) + 1);
        out.write(now.get(Calendar.DAY_OF_MONTH));
        out.write(now.get(Calendar.HOUR_OF_DAY));
        out.write(now.get(Calendar.MINUTE));
        out.write(now.get(Calendar.SECOND));
        return data.toByteArray();
    }

    private static byte[] withData(byte[] status, byte[] extra) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(data);
        out.write(status);
        out.writeInt(extra.length);
        out.write(extra);
        return data.toByteArray();
    }

    /** One frame: R, the escaped data and the escaped checksum (sum of the data), then E. */
    static void writeFrame(OutputStream out, byte[] data) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(R);
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xff;
            writeEscaped(frame, b & 0xff);
        }
        writeEscaped(frame, sum % 0x100);
        frame.write(E);
        out.write(frame.toByteArray());
        out.flush();
    }

    private static void writeEscaped(ByteArrayOutputStream frame, int b) {
        if (b == D || b == R || b == E) {
            frame.write(D);
            b ^= 0x20;
        }
        frame.write(b);
    }

    /** The data of the next frame, checksum checked and removed. */
    static byte[] readFrame(InputStream in) throws IOException {
        int b;
        do {
            b = in.read();
            if (b < 0) {
                throw new EOFException();
            }
        } while (b != R);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        boolean escaped = false;
        while ((b = in.read()) != E) {
            if (b < 0) {
                throw new EOFException();
            }
            if (b == D) {
                escaped = true;
            } else {
                data.write(escaped ? b ^ 0x20 : b);
                escaped = false;
            }
        }
        byte[] frame = data.toByteArray();
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xff;
        }
        if (frame.length == 0 || (sum % 0x100) != (frame[frame.length - 1] & 0xff)) {
            throw new IOException("Bad checksum");
        }
        return Arrays.copyOf(frame, frame.length - 1);
    }
}
