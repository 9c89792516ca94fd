package se.dravavia.android.network.outgoing.payload;

/**
 * Data carried by an outgoing message; the tag names its root element.
 */
public interface Payload {
    String getTag();
}
