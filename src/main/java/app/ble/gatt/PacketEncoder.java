package app.ble.gatt;

/**
 * Builds the packets LockConnection writes to an Ace lock. The first byte of a packet is its
 * group (0 action, 1 time and parameters, 2 status and info, 3 logs, 5 blacklist), the second
 * the request within the group; numbers are little-endian.
 */
public final class PacketEncoder {

    private PacketEncoder() {
    }

    /**
     * The value as the given number of 16-bit words, low byte first: encode(0x12345678, 2) gives
     * 78 56 34 12.
     */
    public static byte[] encode(int value, int words) {
        byte[] bytes = new byte[words * 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * A request of the status group: 0 asks for the battery status, the others for one item of
     * the lock's info.
     */
    public static byte[] encode(int request) {
        return new byte[]{2, (byte) request};
    }

    /**
     * Asks for one item of the lock's info: 1 hardware (NEC id), 2 serial number, 4 versions, 6
     * product type.
     */
    public static byte[] getInfoRequest(int item) {
        return encode(item);
    }
}
