/*
 * Runs as the completion step of a department load and prefetches lock firmware. For a department
 * with the Lock module it asks DataManager for the recommended ACE and BT firmware versions,
 * queues each version that is not stored yet, and sends one GetFirmwareAction per queued version.
 * Each response goes to a FirmwareVersionConsumer that writes through the loader's
 * RealmDataWriter.
 */
package app.alarm;

import java.util.Iterator;
import java.util.LinkedList;

import app.sync.FirmwareVersionConsumer;
import app.sync.ReferenceDataLoader;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetFirmwareAction;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;

public final class FirmwareUpdateAction implements Action {

  public final DepartmentDataLoader loader;
  public final Department department;

  @Override public final void run() {
    DepartmentDataLoader receiver = this.loader;
    Department department = this.department;

    // Prefetch the recommended ACE and BT firmwares that are not stored yet
    if (department.hasModule(Module.Lock)) {
      String firmwareVersion;
      LinkedList<String> firmwareVersionsToDownload = new LinkedList<String>();
      firmwareVersion = receiver.dataManager.getRecommendedAceFirmwareVersion();
      if (!receiver.dataManager.hasRecommendedFirmwareForAce(firmwareVersion)) {
        firmwareVersionsToDownload.add(firmwareVersion);
      }
      firmwareVersion = receiver.dataManager.getRecommendedBTFirmwareVersion();
      // A null BT version is left out. Example: an ACE version missing locally and a null BT
      // version give one request.
      if (firmwareVersion != null && !receiver.dataManager.hasRecommendedFirmwareForBt(firmwareVersion)) {
        firmwareVersionsToDownload.add(firmwareVersion);
      }

      ReferenceDataLoader dL = receiver.departmentActions;
      Iterator<String> iFV = firmwareVersionsToDownload.iterator();

      while ( iFV.hasNext() ) {
        String fName = iFV.next();
        GetFirmwareAction fw = new GetFirmwareAction();
        fw.setFirmwareVersion(fName);

        Observable requestObservable = dL.serverHandler.addAction(fw, dL.session.getDepartmentGuid());
        FirmwareVersionConsumer firmwareConsumer = new FirmwareVersionConsumer(dL.writer);
        // Each request is subscribed here and not returned. Errors go to an empty consumer, so a
        // failed download does not reach the department load.
        requestObservable.subscribe(firmwareConsumer, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.emptyConsumer());
      }
    }
  }

  public FirmwareUpdateAction(DepartmentDataLoader loader, Department department) {
    this.loader = loader;
    this.department = department;
  }
}
