/*
 * For one scanned lock, this reopens the person's ongoing visit with the lock's device address,
 * then closes the search dialog. It does nothing when the presenter has no activity listener.
 */
package app.keychain;

import app.renvedor.VisitNavigator;
import app.schedule.PersonLock;

import se.dravavia.tesapp.data.models.Visit;

public final class ScanUnlockRunnable implements Runnable {
 public final PersonLock scanResult;

 public final PersonLocksPresenter presenter;

 public ScanUnlockRunnable(PersonLocksPresenter presenter, PersonLock scanResult) {
   this.presenter = presenter;
   this.scanResult = scanResult;
 }

 @Override
 public final void run() {
   if (presenter.activityListener != null) {
     // Installation type 1 belongs to a person; device type 8 is a CareLock Med
     if (scanResult.lockInfo.getInstallationType() == 1 &&
             scanResult.lockInfo.getDeviceType() != 8) {

       // This applies only to person locks that are not device type 8. Other locks go straight to
       // the dialog check below.
       VisitNavigator visitService = presenter.personService;
       String personID = scanResult.person.getID();
       String deviceAddress = scanResult.lockInfo.getDeviceAddress();
       Visit ongoingVisit = visitService.dataManager.getOngoingVisit(personID);
       // Only an existing ongoing visit is reopened. Without one, no screen opens, but the dialog
       // still closes for device types other than 8.
       if (ongoingVisit != null) {
         visitService.openVisit(ongoingVisit.getID(), true, deviceAddress);
       }

     }
     // Device type 8 keeps the dialog open, as in ScanLockRunnable.
     if (scanResult.lockInfo.getDeviceType() != 8) {
       presenter.activityListener.onActivityStart();
     }
   }
 }
}
