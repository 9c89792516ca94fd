package app.alarm;

/**
 * The available methods of acknowledging an alarm
 */
public enum AcknowledgeMethod {
    /**
     * The toString of each name is what gets sent to the server as the method.
     */
    RFID, None, Lock
}
