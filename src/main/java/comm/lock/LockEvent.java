package comm.lock;

/**
 * Hears how far a firmware transfer to a BT lock has come.
 */
public interface LockEvent {

    /**
     * @param percent the part of the image sent, 0 to 100
     */
    void onProgress(int percent);
}
