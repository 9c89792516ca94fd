/*
 * Opens the follow-up for one scanned lock, as long as the presenter still has an activity
 * listener. A person's lock of any device type except 8 starts a visit; every other lock opens its
 * lock info instead.
 */
package app.keychain;

import app.schedule.PersonLock;

public final class ScanLockRunnable implements Runnable {
  public final PersonLock scanResult;

  public final PersonLocksPresenter presenter;

  public ScanLockRunnable(PersonLocksPresenter presenter, PersonLock scanResult) {
    this.presenter = presenter;
    this.scanResult = scanResult;
  }

  @Override
  public final void run() {
    // Everything is skipped when the presenter has no activityListener.
    if (presenter.activityListener != null) {
      // Installation type 1 belongs to a person; device type 8 is a CareLock Med
      if (scanResult.lockInfo.getInstallationType() == 1
              && scanResult.lockInfo.getDeviceType() != 8) {

        // The visit is started for the lock's person and carries the lock's device address.
        presenter.personService.startVisit(
                scanResult.person.getID(), true, false, scanResult.lockInfo.getDeviceAddress());

      } else {
        presenter.personService.visitActions.showLockInfo(scanResult.lockInfo);
      }
      // Device type 8 leaves the dialog open. Every other type closes it through onActivityStart.
      if (scanResult.lockInfo.getDeviceType() != 8) {
        presenter.activityListener.onActivityStart();
      }
    }
  }
}
