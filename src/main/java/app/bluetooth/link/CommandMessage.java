/*
 * A Message that carries only a short command code, used for data requests.
 */
package app.bluetooth.link;

public class CommandMessage extends Message {
    public short command;

    public CommandMessage(int t, short c) {
        super(t);
        command = c;
    }
}
