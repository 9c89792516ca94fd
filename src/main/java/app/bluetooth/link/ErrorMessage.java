/*
 * A Message that carries an integer error code next to its type.
 */
package app.bluetooth.link;

public class ErrorMessage extends Message {
    public int code;

    public ErrorMessage(int t, int c) {
        super(t);
        code = c;
    }
}
