/*
 * A Message holding a value and its own copy of the payload bytes; a null array throws.
 */
package app.bluetooth.link;

public class DataMessage extends Message {
    public byte[] payload;
    public int value;

    public DataMessage(int t, int val, byte[] p) {
        super(t);
        value = val;
        payload = new byte[p.length];
        System.arraycopy(p, 0, payload, 0, p.length);
    }
}
