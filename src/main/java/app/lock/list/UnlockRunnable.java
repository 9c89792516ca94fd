/*
 * Follow-up that LockListPresenter hands to LockController.unlock. When run, it shows the lock's
 * info through the person service.
 */
package app.lock.list;

import se.dravavia.tesapp.data.models.LockInfo;

public final class UnlockRunnable implements Runnable {
 public final LockInfo lockInfo;
 public final LockListPresenter presenter;

 public UnlockRunnable(LockListPresenter presenter, LockInfo lockInfo) {
   this.presenter = presenter;
   this.lockInfo = lockInfo;
 }

 @Override
 public final void run() {
   presenter.personService.showLockInfo(lockInfo);
 }
}
