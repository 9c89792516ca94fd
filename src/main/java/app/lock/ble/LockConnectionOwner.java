package app.lock.ble;

/**
 * Has no methods; FirmwareUpgradeOperation casts its host to
 * FirmwareUpgradePresenter.UpgradeCallback.
 */
public interface LockConnectionOwner {
}
