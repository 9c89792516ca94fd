/*
 * Yes/no listener that runs the given task on yes and does nothing on no; it does not keep the
 * activity argument.
 */
package app.activity.base;

import app.ui.feedback.YesNoListener;

public class ChangeDepartmentAction implements YesNoListener {

  public final Runnable task;

  public ChangeDepartmentAction(BaseDrawerActivity activity, Runnable task) {
    this.task = task;
  }

  @Override public void onYes() {
    task.run();
  }

  @Override public void onNo() {
  }
}
