/*
 * Runs a worker thread that owns the Bluetooth channel and serves requests passed through two
 * MessageQueues. Each public request method puts one message in commandQueue and then blocks on
 * responseQueue for the next reply, so requests and replies pair up only by order. The thread
 * idles until connect sets state to 2 or 4. In state 2 it writes one packet per message, reads the
 * device's replies and posts a Message, DataMessage or ErrorMessage. State 3 closes the shared
 * socket, and after it the loop stops.
 */
package app.bluetooth.link;

import android.bluetooth.BluetoothSocket;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LockConnectionThread extends Thread {
    /**
     * Set by requestData to the last version text received; null until then.
     */
    public String version = null;
    public BtChannel channel = null;
    /**
     * Read by run on the worker thread and written by connect on another, hence volatile; 0 is the
     * starting value that run idles on.
     */
    public volatile int state;
    public MessageQueue commandQueue = new MessageQueue();
    public MessageQueue responseQueue = new MessageQueue();

    /**
     * Puts a colon after every two characters and drops the last one, so "AABBCC" becomes
     * "AA:BB:CC". An empty macAddr makes substring throw. The thread starts at once and idles
     * until connect sets a state.
     */
    public LockConnectionThread(String macAddr) {
        String tmp = macAddr;
        tmp = tmp.replaceAll("(..)", "$1:");
        tmp = tmp.substring(0, tmp.length() - 1);

        channel = new BtChannel(tmp);
        this.start();
    }

    /**
     * Queues a DataMessage whose value is cmd and blocks for the reply: type 1 gives 0, an
     * ErrorMessage of type -1 gives -1, and any other type gives -5.
     */
    public final int sendCommand(int type, short cmd, byte[] data) {
        Message rsp;
        commandQueue.put(new DataMessage(type, cmd, data));
        rsp = responseQueue.take();
        if (rsp.type == 1) {
            Log.i("GearLock", "OP stat: " + rsp.type);
            return 0;
        } else if (rsp.type == -1) {
            Log.i("GearLock", "OP stat: " + ((ErrorMessage) rsp).code);
            return -1;
        } else {
            return -5;
        }
    }

    /**
     * Sends the decimal digits prefixed by their count, e.g. 407 becomes the bytes 3, '4', '0',
     * '7', as a type 4 message with command 0x53.
     */
    public int sendNumber(int number) {
        String number_str = String.valueOf(number);
        int str_len = number_str.length();
        byte[] send_data = new byte[str_len + 1];
        send_data[0] = (byte) str_len;
        try {
            // Digits and a minus sign are one UTF-8 byte each, so the string length equals the
            // number of bytes copied.
            System.arraycopy(number_str.getBytes("UTF-8"), 0, send_data, 1,
                    str_len);
        } catch (UnsupportedEncodingException e) {

        }
        return sendCommand(4, (short) 0x53, send_data);
    }

    /**
     * Queues a type 3 request and waits. The reply's value is the byte at index 4 of the device's
     * answer. When it equals type, a length byte of 6 means a big-endian number at indexes 5 and 6
     * (0x01, 0x2C gives 300). Any other length is read as version text, and the third
     * space-separated word is parsed as the result. A different value is returned as is, an
     * ErrorMessage returns its code, and anything else returns -1.
     */
    public final int requestData(short cmd, int type) {
        Message rsp;
        commandQueue.put(new CommandMessage(3, cmd));
        rsp = responseQueue.take();
        if (rsp.type == 4) {
            DataMessage data = (DataMessage) rsp;
            if (data.value == type) {
                if (data.payload[2] == 6) {
                    int hign = data.payload[5] & 0xFF;
                    int low = data.payload[6] & 0xFF;
                    type = hign*256+low;
                    Log.d("GearLock","data = " + type);
                    return type;
                } else {
                    // The text length is the length byte minus 4, clamped to 0 and the bytes after
                    // the header; a length byte of 20 gives 16 characters starting at index 5.
                    int versionLen = data.payload[2] - 4;
                    int maxLen = Math.max(0, data.payload.length - 5);
                    if (versionLen < 0) {
                        versionLen = 0;
                    } else if (versionLen > maxLen) {
                        versionLen = maxLen;
                    }
                    // Decoded with the platform default charset.
                    version = new String(data.payload, Math.min(5, data.payload.length), versionLen);
                    String[] s_printf = version.split(" ");
                    type = 0;
                    try {
                        // Fewer than three words or a non-number throws here and is caught, so the
                        // result stays 0.
                        type = Integer.parseInt(s_printf[2]);
                    } catch (Exception e) {
                        Log.d("GearLock", "error parsing version");
                    }
                    return type;
                }
            }
            return data.value;
        } else if (rsp.type == -1) {
            return ((ErrorMessage) rsp).code;
        }
        return -1;
    }

    /**
     * Builds the ticket "OPEN;null;" followed by the current time as yyyyMMddHHmmss and tbdn.
     * Hashes the ticket bytes followed by the binary key with SHA-1 and sends "(ticket;hexdigest)"
     * as a type 6 message, which run writes with command 0x62.
     */
    public int sendOpen(byte[] tbdn, byte[] key) {
        // decode the hex encoded key
        byte[] secure_key = new byte[key.length / 2];
        // key must have even length. A byte from '0' to '9' maps to its digit, and any other byte
        // is taken as an upper-case letter from 'A', so "1F" gives 0x1F. With an odd length, key[i
        // + 1] is out of bounds and throws.
        for (int i = 0; i < key.length; i += 2) {
            byte a1 = 0;
            byte a2 = 0;

            if ((key[i] <= 0x39) && (key[i] >= 0x30)) {
                a1 = (byte) (key[i] - 0x30);
            } else {
                a1 = (byte) (key[i] - 0x41 + 10);
            }
            // The byte arithmetic wraps, but the low eight bits stay correct: 'F','F' gives 15*16
            // = 240, stored as -16, plus 15 makes -1, which is 0xFF.
            a1 *= 16;
            if ((key[i + 1] <= 0x39) && (key[i + 1] >= 0x30)) {
                a2 = (byte) (key[i + 1] - 0x30);
            } else {
                a2 = (byte) (key[i + 1] - 0x41 + 10);
            }
            secure_key[i / 2] = (byte) (a1 + a2);
        }

        SimpleDateFormat newDatabaseDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss", Locale.US);
        String ticket_str = "OPEN" + ";" + null + ";"
                + newDatabaseDateFormat.format(new Date()) + new String(tbdn);
        // The hash input is the ticket bytes followed directly by the decoded key.
        byte[] raw = new byte[ticket_str.length() + secure_key.length];
        System.arraycopy(ticket_str.getBytes(), 0, raw, 0,
                ticket_str.length());
        System.arraycopy(secure_key, 0, raw, ticket_str.length(),
                secure_key.length);
        MessageDigest sha = null;
        String asciiRes = null;
        try {
            sha = MessageDigest.getInstance("SHA-1");
            sha.update(raw);
        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable the ticket is still sent, with the text "null" in place of
            // the digest.
            return sendCommand(6, (short) 0,
                    ("(" + ticket_str + ";" + asciiRes + ")").getBytes());
        }
        byte[] res = sha.digest();
        String digits = new String("0123456789abcdef");
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < res.length; i++) {
            // Each digest byte becomes two lower-case hex digits, high nibble first, so SHA-1's 20
            // bytes give 40 characters.
            result.append(digits.charAt((res[i] >>> 4) & 0xf));
            result.append(digits.charAt(res[i] & 0xf));
        }
        asciiRes = result.toString();

        return sendCommand(6, (short) 0,
                ("(" + ticket_str + ";" + asciiRes + ")").getBytes());
    }

    /**
     * Called from outside the worker thread. Reuses the shared socket if it reports connected,
     * otherwise opens and connects a new one, then takes its streams. Setting state to 2 on
     * success or 4 on failure releases run from idling. An IOException closes the socket; other
     * exceptions are only logged.
     */
    public boolean connect() {
        BtChannel link = channel;
        BluetoothSocket socket = BtChannel.socket;
        if (socket != null) {
            link.connected = socket.isConnected();
        } else {
            link.connected = false;
        }
        try {
            // getRemoteDevice rejects a malformed address with IllegalArgumentException, which the
            // last catch turns into the error state.
            link.device = link.adapter.getRemoteDevice(link.address);
            if (!link.connected) {
                // insecure RFCOMM socket on channel 1, else through the SPP service record
                BtChannel.socket = (BluetoothSocket) link.device.getClass()
                        .getMethod("createInsecureRfcommSocket", int.class)
                        .invoke(link.device, 1);
                // The service-record fallback applies only when the reflective call returns null;
                // if the method is missing, its exception goes to the last catch.
                if (BtChannel.socket == null) {
                    BtChannel.socket = link.device
                            .createInsecureRfcommSocketToServiceRecord(BtChannel.SPP_UUID);
                }
                BtChannel.socket.connect();
                link.connected = true;
            }
            link.input = BtChannel.socket.getInputStream();
            link.output = BtChannel.socket.getOutputStream();
            link.device.getName();
        } catch (IOException e) {
            Log.e("BTConnect", "BT Connection failed", e);
            try {
                BluetoothSocket openSocket = BtChannel.socket;
                if (openSocket != null) {
                    openSocket.close();
                }
            } catch (IOException closeError) {
                Log.e("BTConnect", "BT Close failed", closeError);
            }
        } catch (Exception e) {
            Log.e("BTConnect", "BT Connect error", e);
        }
        boolean isConnected = link.connected;
        state = isConnected ? 2 : 4;
        return isConnected;
    }

    /**
     * Takes commands one at a time in state 2. Types 3, 4 and 6 each get exactly one response;
     * type 5 and unknown types get none.
     */
    @Override
    public void run() {
        Message msg;
        // One 128-byte reply buffer is reused for every packet, and its whole content is copied
        // into each DataMessage.
        byte[] readBuf = new byte[128];
        int repeat = 1;
        while (repeat != 0) {
            switch (state) {
                case 2: // connected
                    msg = commandQueue.take();
                    if (msg.type == 3) {// MAIL_DATA_CMD
                        channel.writePacket(((CommandMessage) msg).command,
                                null);
                        // readPacket returns the reply's byte at index 4, so the DataMessage value
                        // is that byte, not a byte count.
                        int readLen = channel.readPacket(readBuf, 128);
                        DataMessage data = new DataMessage(4, readLen, readBuf);
                        responseQueue.put(data);
                        Log.e("GearLock","rec MailCmd: " + readLen);
                        continue;
                    } else if (msg.type == 4) { // MAIL_DATA
                        DataMessage data = (DataMessage) msg;
                        int sendLen = channel.writePacket((short) data.value,
                                data.payload);
                        if (sendLen > 0) {
                            sendLen = channel.readPacket(readBuf, 128);
                            // Success needs 33 at index 4 of the reply; a failed write returns 0,
                            // skips the read and yields error code -1.
                            if (sendLen == 33) {
                                responseQueue.put(new Message(1));
                                continue;
                            }
                        }
                        responseQueue.put(new ErrorMessage(-1, -1));
                        Log.e("GearLock","rec MailData: " + sendLen);
                        continue;
                    } else if (msg.type == 5) { // MAIL_DISCONNECT
                        // No reply is posted; the next pass of the loop runs the cleanup case.
                        state = 3;
                        continue;
                    } else if (msg.type == 6) { // MAIL_OPEN
                        DataMessage data = (DataMessage) msg;
                        // Two replies must follow the write: first one with 33 at index 4, then
                        // one with 35, whose byte at index 5 being 0 means success. Earlier
                        // failures post code -1 and keep the loop running; a non-zero result posts
                        // -2 and reaches the break that ends it.
                        int dataLen = channel.writePacket((short) 0x62,
                                data.payload);
                        if (dataLen <= 0) {
                            responseQueue.put(new ErrorMessage(-1, -1));
                            continue;
                        }

                        int readLen = channel.readPacket(readBuf, 32);
                        if (readLen != 33) {
                            responseQueue.put(new ErrorMessage(-1, -1));
                            continue;
                        }
                        readLen = channel.readPacket(readBuf, 32);
                        if (readLen != 35) {
                            responseQueue.put(new ErrorMessage(-1, -1));
                            continue;
                        }
                        if (readBuf[5] == 0) {
                            responseQueue.put(new Message(1));
                            continue;
                        }
                        responseQueue.put(new ErrorMessage(-1, -2));
                    } else {
                        continue;
                    }
                    break;
                case 3: // cleanup
                    try {
                        BluetoothSocket socket = BtChannel.socket;
                        if (socket != null) {
                            socket.close();
                            BtChannel.socket = null;
                        }
                        channel.input = null;
                        channel.output = null;
                    } catch (Exception e) {
                    }
                    // With the channel gone, this thread cannot reach the device again, and the
                    // loop ends right after.
                    channel = null;
                    state = 0;
                    break;
                case 4: // error
                    // Blocks for one pending request and answers it with code -4, so the caller
                    // waiting on it gets a reply.
                    commandQueue.take();

                    responseQueue.put(new ErrorMessage(-1, -4));
                    state = 0;
                    break;
                default:
                    // idle until connect() sets a state
                    continue;
            }
            // the thread ends after a cleanup, an error, or a failed open request
            repeat = 0;
        }
    }
}
