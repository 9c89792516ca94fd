package app.bluetooth.link;

/**
 * Outcome of an operation: success flag plus text.
 */
public class ResultInfo {
    public boolean success;
    public String text;
}
