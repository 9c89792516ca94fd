package app.contract;

/**
 * An empty marker interface.
 */
public interface Marker {
}
