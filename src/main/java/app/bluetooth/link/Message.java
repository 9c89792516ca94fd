package app.bluetooth.link;

/**
 * Queue item. type 1 means success, -1 error, 3 command, 4 data, 5 disconnect, 6 open.
 */
public class Message {
    public int type;

    public Message(int t) {
        type = t;
    }
}
