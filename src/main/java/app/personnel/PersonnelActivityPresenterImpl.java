/*
 * Drives the personnel activity screen for one Activity, held in a field that
 * ActivityParameterListener also sets. loadActivity reads the activity and picks the view state,
 * and chooseActivity opens the type picker. startActivity and stopActivity each save the time
 * locally, queue a server action for the session's department and update the view. attachView must
 * run before any method that touches the view, and detachView removes an activity that never
 * started.
 */
package app.personnel;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import app.alarm.ModuleAccessChecker;
import app.alarm.WorkShiftController;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.ui.callback.BaseListener;
import app.ui.callback.DateRangeListener;
import app.client.core.mvp.presenter.PersonnelActivityPresenter;
import app.sync.AlarmAndPresenceActions;
import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Activity;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.models.PersonnelActivity;
import se.dravavia.tesapp.tesrest.actionhandler.actions.EndActivityAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.StartActivityAction;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.EndActivitySentData;
import se.dravavia.tesapp.tesrest.model.actiondata.activity.StartActivitySentData;

public class PersonnelActivityPresenterImpl implements PersonnelActivityPresenter {
  public DataManager dataManager;
  public SettingsView settingsView;
  public WorkShiftController workShiftController;
  public ModuleAccessChecker moduleAccessChecker;
  public Activity activity;
  public SessionUserPrefs sessionUserPrefs;
  public AlarmAndPresenceActions actions;
  public DateRangeListener view;

  public PersonnelActivityPresenterImpl(DataManager dataManager, SettingsView settingsView,
      WorkShiftController workShiftController, ModuleAccessChecker moduleAccessChecker,
      SessionUserPrefs sessionUserPrefs, AlarmAndPresenceActions actions) {
    this.dataManager = dataManager;
    this.settingsView = settingsView;
    this.workShiftController = workShiftController;
    this.moduleAccessChecker = moduleAccessChecker;
    this.sessionUserPrefs = sessionUserPrefs;
    this.actions = actions;
  }

  /**
   * Needs a loaded or chosen activity. The stop time is saved before the action is built, so the
   * sent data reads both dates back from the stored activity. The view then confirms the stop and
   * pops the screen, in that order.
   */
  @Override
  public void stopActivity(Date stopTime) {
    dataManager.saveActivityStop(activity, stopTime);
    EndActivityAction action = new EndActivityAction();
    action.setEndActivitySentData(new EndActivitySentData(actions.session.getPersonnelId(),
        activity.getActivityType(), activity.getId(), activity.getStartDate(), activity.getStopDate()));
    actions.serverHandler.addAction(action, actions.session.getDepartmentGuid());
    view.hideDetails();
    view.onLoaded();
  }

  @Override
  public void attachView(final BaseListener listener) {
    view = (DateRangeListener) listener;
  }

  /**
   * Drops the view and removes any activity that has not started, including a draft created by the
   * picker.
   */
  @Override
  public void detachView() {
    view = null;
    if (activity != null && !activity.isActivityStarted()) {
      dataManager.removeActivity(activity);
    }
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onPause() {
  }

  /**
   * If the lookup returns null, the view is left untouched. Otherwise one of three states is
   * shown. A stopped activity hides the buttons, clears the ongoing mark and shows both times. A
   * started one shows the stop button, the ongoing mark and the start time. Any other activity
   * with planned details shows a range from its start to AppUtils.addMinutes of that start and its
   * duration. The title, a non-empty description and the module check apply in every state.
   */
  @Override
  public void loadActivity(String id) {
    activity = dataManager.getPersonnelActivity(id, sessionUserPrefs.getDepartmentGuid());
    if (activity != null) {
      PersonnelActivity details = activity.getPersonnelActivity();
      if (activity.isActivityStopped()) {
        view.clearSelection();
        view.showEmpty();
        view.setStartDate(activity.getStartDate());
        view.setEndDate(activity.getStopDate());
      } else if (activity.isActivityStarted()) {
        view.onCancel2();
        view.refreshList();
        view.setStartDate(activity.getStartDate());
      } else {
        if (details != null) {
          view.setDateRange(details.getStartDateTime(), app.util.AppUtils.addMinutes(details.getStartDateTime(), details.getDuration()));
        }
      }
      view.showTitle(activity.getName());
      if (details != null && !TextUtils.isEmpty(details.getDescription())) {
        view.showMessage(details.getDescription());
      }
      // Without the ActionReg module in the activity's department the buttons are hidden; this is
      // the same check that startActivity enforces.
      if (!moduleAccessChecker.isModuleInDepartment(Module.ActionReg, activity.getDepartment())) {
        view.onRetry();
      }
    }
  }

  /**
   * A planned activity or a started one keeps its type, because the picker opens only when neither
   * condition holds.
   */
  @Override
  public void chooseActivity() {
    if (activity == null || (activity.getPersonnelActivity() == null && !activity.isActivityStarted())) {
      List<Parameter> choosableActivities = dataManager.getChoosableActivities();
      settingsView.showParameters(R.string.activitylist, choosableActivities, new ActivityParameterListener(this));
    }
  }

  /**
   * With no activity chosen, the view shows the must-choose warning and nothing is saved or sent.
   */
  @Override
  public void startActivity(Date startTime) {
    if (activity == null) {
      view.showProgress();
      return;
    }
    // requireTrue with "permission" applies the same module check that loadActivity uses to hide
    // the buttons. The work shift is started automatically before the activity start is saved.
    app.util.AppUtils.requireTrue(moduleAccessChecker.isModuleInDepartment(Module.ActionReg, activity.getDepartment()), "permission");
    workShiftController.autoStartWorkShift();
    dataManager.saveActivityStart(activity, startTime);
    // The start date is read back after saving, so the server receives the stored start time.
    StartActivityAction action = new StartActivityAction();
    action.setStartActivitySentData(new StartActivitySentData(actions.session.getPersonnelId(),
        activity.getActivityType(), activity.getId(), activity.getStartDate()));
    actions.serverHandler.addAction(action, actions.session.getDepartmentGuid());
    view.onCancel2();
    view.refreshList();
    view.setStartDate(activity.getStartDate());
    view.hideProgress();
  }
}
