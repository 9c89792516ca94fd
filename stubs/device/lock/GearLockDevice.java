// Stand-in for a GearLock (a Bluetooth door lock reached over an RFCOMM serial socket), which can't
// be had here. It answers the app's own GearLock protocol (app.bluetooth.link: BtChannel packets,
// LockConnectionThread requests) over the two streams it is given; on Robolectric these are the
// piped streams of a ShadowBluetoothSocket. It keeps the lock's battery, firmware version, delay
// and configuration, checks the signed open tickets against its key and counts the openings.
package device.lock;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * A GearLock. Packets are 0xAA, 0, the length (4 plus the payload), 0, the command, the payload.
 * <ul>
 * <li>87 battery: answered with 39 and the voltage in millivolts (big-endian)</li>
 * <li>99 firmware: answered with 48 and the version text, "GearLock FW &lt;version&gt;"</li>
 * <li>0x53 a number (digit count, digits): the delay; answered with 33</li>
 * <li>0x62 open: the ticket "(OPEN;null;&lt;time&gt;&lt;header&gt;;&lt;SHA-1 hex&gt;)", the hash taken over
 * the ticket and the key; answered with 33, then 35 and 0 (opened) or 1 (no rights). Any other
 * payload is configuration, stored and answered the same way.</li>
 * </ul>
 */
public final class GearLockDevice {

    /** The key the tickets are signed with. */
    public volatile byte[] key;
    public volatile int batteryLevel = 2800;
    public volatile int firmwareVersion = 130;
    public volatile int delay = -1;
    public volatile byte[] configuration;
    public volatile int openings;

    public GearLockDevice(byte[] key) {
        this.key = key;
    }

    /** Serves the app on a new daemon thread until the app's stream ends. */
    public Thread start(InputStream fromApp, OutputStream toApp) {
        Thread thread = new Thread(() -> {
            try {
                serve(fromApp, toApp);
            } catch (IOException e) {
                // the app closed the link
            }
        }, "GearLockDevice");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    public void serve(InputStream fromApp, OutputStream toApp) throws IOException {
        while (true) {
            int start = fromApp.read();
            if (start < 0) {
                throw new EOFException();
            }
            if (start != 0xaa) {
                continue;
            }
            byte[] header = readFully(fromApp, 4);
            int length = header[1] & 0xff;
            int command = header[3] & 0xff;
            byte[] payload = readFully(fromApp, length - 4);
            answer(command, payload, toApp);
        }
    }

    private void answer(int command, byte[] payload, OutputStream out) throws IOException {
        switch (command) {
            case 87:
                write(out, 39, new byte[]{(byte) (batteryLevel >> 8), (byte) batteryLevel});
                break;
            case 99:
                write(out, 48, ("GearLock FW " + firmwareVersion).getBytes(StandardCharsets.US_ASCII));
                break;
            case 0x53:
                int digits = payload[0];
                delay = Integer.parseInt(new String(payload, 1, digits, StandardCharsets.US_ASCII));
                write(out, 33, new byte[0]);
                break;
            case 0x62:
                write(out, 33, new byte[0]);
                boolean granted = true;
                String text = new String(payload, StandardCharsets.ISO_8859_1);
                if (text.startsWith("(OPEN;")) {
                    granted = signed(text);
                    if (granted) {
                        openings++;
                    }
                } else {
                    configuration = payload;
                }
                write(out, 35, new byte[]{(byte) (granted ? 0 : 1)});
                break;
            default:
                write(out, 0, new byte[0]);
        }
    }

    private boolean signed(String text) {
        int split = text.lastIndexOf(';');
        if (split < 0 || !text.endsWith(")")) {
            return false;
        }
        byte[] ticket = text.substring(1, split).getBytes(StandardCharsets.ISO_8859_1);
        String hash = text.substring(split + 1, text.length() - 1);
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-1");
            sha.update(ticket);
            sha.update(key);
            StringBuilder hex = new StringBuilder();
            for (byte b : sha.digest()) {
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString().equals(hash);
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    private static void write(OutputStream out, int command, byte[] payload) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(0xaa);
        packet.write(0);
        packet.write(4 + payload.length);
        packet.write(0);
        packet.write(command);
        packet.write(payload);
        out.write(packet.toByteArray());
        out.flush();
    }

    private static byte[] readFully(InputStream in, int count) throws IOException {
        byte[] bytes = new byte[Math.max(0, count)];
        int read = 0;
        while (read < bytes.length) {
            int n = in.read(bytes, read, bytes.length - read);
            if (n < 0) {
                throw new EOFException();
            }
            read += n;
        }
        return bytes;
    }
}
