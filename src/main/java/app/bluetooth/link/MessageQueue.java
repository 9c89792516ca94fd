package app.bluetooth.link;

import java.util.Vector;

/**
 * FIFO queue. take() waits until put() adds an item and ignores interrupts.
 */
public class MessageQueue {
    public Vector items = new Vector();

    public synchronized Message take() {
        Message msg;
        while (items.size() == 0) {
            try {
                wait();
            } catch (InterruptedException ie) {
            }
        }
        msg = (Message) items.firstElement();
        items.remove(0);
        return msg;
    }

    public synchronized void put(Message msg) {
        items.add(msg);
        notifyAll();
    }

}
