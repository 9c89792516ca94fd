package app.lock.ble;

/**
 * The host of a firmware upgrade; FirmwareUpgradeOperation casts it to
 * FirmwareUpgradePresenter.UpgradeCallback.
 */
public interface LockConnectionOwner {

    /**
     * The lock is connected and the transfer starts.
     */
    void onFinished();
}
