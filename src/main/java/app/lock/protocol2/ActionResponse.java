/*
 * Mutable holder of five public int fields, each zero until a caller assigns it.
 */
package app.lock.protocol2;

public class ActionResponse {
    public int code;
    public int battery;
    public int total;
    public int value;
    public int count;

    public ActionResponse() {
    }
}
