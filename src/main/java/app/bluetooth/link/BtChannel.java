/*
 * Keeps one RFCOMM link to a Bluetooth device and frames packets over its streams. The socket is
 * static, so every instance shares it. LockConnectionThread.connect fills socket, input and output
 * before writePacket and readPacket can work, and close releases the socket and drops both
 * streams. Written frames carry their length at index 2 and the command at index 4, and readPacket
 * reads replies at the same offsets.
 */
package app.bluetooth.link;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class BtChannel {
    /**
     * Colon-separated MAC text that connect passes to BluetoothAdapter.getRemoteDevice.
     */
    public String address = null;
    public BluetoothAdapter adapter;
    public BluetoothDevice device;

    // Serial Port Profile
    public static final UUID SPP_UUID = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Static, so all channels share one socket; close and the thread's cleanup case set it back to
     * null.
     */
    public static BluetoothSocket socket = null;
    public InputStream input;
    public OutputStream output;
    /**
     * Written by connect on the caller's thread; volatile so other threads see the latest value.
     */
    public volatile boolean connected;

    public BtChannel(String address) {
        this.address = address;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Closes the shared socket, if one is open, and drops the streams.
     */
    public void close() {
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            Log.e("BTConnect", "close failed: " + e.toString());
        }
        input = null;
        output = null;
    }

    /**
     * Reads a header of up to five bytes, then keeps reading until the byte at index 2 plus one
     * bytes are in buffer, capped at buffer.length. It stops early at end of stream or once more
     * than rest bytes are in. Returns the byte at index 4, or 0 if nothing was read or any
     * exception was thrown.
     */
    public int readPacket(byte[] buffer, int rest) {
        int readed;
        try {
            readed = input.read(buffer, 0, 5);
            if (readed > 0) {
                // For example, buffer[2] = 6 asks for 7 bytes in all; a length byte above 127
                // reads as negative, so no further reads follow.
                int endr = buffer[2] + 1;
                if (endr > buffer.length) {
                    endr = buffer.length;
                }
                while (readed < endr) {
                    if (readed <= rest) {
                        int count = input.read(buffer, readed, endr - readed);
                        if (count < 0) {
                            break;
                        }
                        readed += count;
                    } else {
                        break;
                    }
                }
                return buffer[4];
            }
        } catch (IOException e) {
            Log.e("BTConnect", "read failed: " + e.toString());
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * The frame is len + 1 bytes, with len being 4 plus the payload length. A 3-byte msg gives len
     * 7, an 8-byte frame, and the payload copied from index 5. The cast keeps only the low eight
     * bits of len and cmd. Returns 1 after the write, 0 on any exception.
     */
    public int writePacket(short cmd, byte[] msg) {
        int len = 4;
        if (msg != null) {
            len += msg.length;
        }
        byte[] sendData = new byte[len + 1];
        sendData[0] = (byte) 0xAA;// packet start byte
        sendData[1] = 0;
        sendData[2] = (byte) len;
        sendData[3] = 0;
        sendData[4] = (byte) cmd;
        if (len > 4) {
            System.arraycopy(msg, 0, sendData, 5, msg.length);
        }

        try {
            // Waits half a second before every write; an interrupt lands in the generic catch and
            // returns 0 without writing.
            Thread.sleep(500);
            output.write(sendData);
            return 1;
        } catch (IOException e) {
            Log.e("BTConnect", "write failed: " + e.toString());
        } catch (Exception e) {
        }
        return 0;
    }
}
