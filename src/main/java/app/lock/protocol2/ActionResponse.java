package app.lock.protocol2;

/**
 * Plain holder of five int fields; each stays zero until a caller assigns it.
 */
public class ActionResponse {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;

    public ActionResponse() {
    }
}
