/*
 * Runnable that shows the department chooser dialog for the owner activity. The departments come
 * from the session manager returned by createSyncTask(), and the three lists go to a
 * DepartmentChangeCallback that handles the department picked in that dialog.
 */
package app.activity.base;

import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.login.DepartmentChooserDialog;

public final class DepartmentDialog implements Runnable {
  public final BaseDrawerActivity owner;
  public final List firstList;
  public final List secondList;
  public final List thirdList;

  public DepartmentDialog(BaseDrawerActivity owner, List firstList, List secondList, List thirdList) {
    this.owner = owner;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
  }

  @Override public void run() {
    BaseDrawerActivity owner = this.owner;
    new DepartmentChooserDialog(owner,
        ((AppComponentImpl) owner.appComponent).createSyncTask().getDepartments(),
        new DepartmentChangeCallback(owner, firstList, secondList, thirdList)).show();
  }
}
