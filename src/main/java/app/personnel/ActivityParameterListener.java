/*
 * Handles the user's pick from the activity list. It creates a personnel activity for the
 * session's department when the presenter has none, saves the chosen parameter's text and id as
 * its type, and shows the activity's name as the title. The new activity is stored on the
 * presenter, so later start and stop calls act on it.
 */
package app.personnel;

import app.ui.feedback.ParameterListener;
import se.dravavia.tesapp.data.models.Parameter;

public final class ActivityParameterListener implements ParameterListener {
  public final PersonnelActivityPresenterImpl presenter;

  public ActivityParameterListener(PersonnelActivityPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override public final void onParameterSelected(final Parameter parameter) {
    if (presenter.activity == null) {
      presenter.activity = presenter.dataManager.createPersonnelActivity(presenter.sessionUserPrefs.getDepartmentGuid());
    }

    presenter.dataManager.saveActivityType(presenter.activity, parameter.getText(), parameter.getId());

    presenter.view.showTitle(presenter.activity.getName());
  }
}
