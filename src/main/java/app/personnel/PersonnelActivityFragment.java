/*
 * Screen for one personnel activity. It binds the selector, the time labels, the description and
 * the start/stop button, then hands control to the presenter. The presenter calls back through the
 * DateRangeListener methods below, and each is described by its visible effect. Button taps go
 * through StartActivityClickListener, StopActivityClickListener and ChooseActivityClickListener to
 * presenter2.
 */
package app.personnel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.ui.feedback.VibrationHelper;
import app.ui.callback.DateRangeListener;
import app.client.core.mvp.presenter.PersonnelActivityPresenter;
import app.presenter.camera.BaseMvpFragment;
import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.views.TitleBar;

public class PersonnelActivityFragment
    extends BaseMvpFragment<PersonnelActivityPresenter, DateRangeListener>
    implements DateRangeListener {
  public TitleBar titleBar;
  public TextView selectActivityView;
  public View buttonBar;
  public TextView timeStartedText;
  public TextView timeStoppedText;
  public TextView timeColonText;
  public ApplicationSettings applicationSettings;
  public Button actionButton;
  public View descriptionBox;
  public TextView descriptionText;

  @Override
  public String getTitleText() {
    return "Personnel Activity";
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_personnel_activity;
  }

  /**
   * The action button starts as a start button; onCancel2 later replaces its listener with a stop
   * listener.
   */
  @Override
  public void setUpView(View v, Bundle savedInstanceState) {
    titleBar = (TitleBar) v.findViewById(R.id.titlebar);

    selectActivityView = (TextView) v.findViewById(R.id.select_activity);
    selectActivityView.setOnClickListener(new ChooseActivityClickListener(this));

    descriptionBox = v.findViewById(R.id.description_box);
    descriptionText = (TextView) v.findViewById(R.id.description);

    timeStartedText = (TextView) v.findViewById(R.id.time_started);
    timeStoppedText = (TextView) v.findViewById(R.id.time_stopped);
    timeColonText = (TextView) v.findViewById(R.id.time_colon);

    buttonBar = v.findViewById(R.id.button_bar);

    actionButton = (Button) v.findViewById(R.id.start_activity);
    actionButton.setOnClickListener(new StartActivityClickListener(this));
  }

  /**
   * Hides the action button and its bar. The presenter calls this when the ActionReg module is not
   * available in the activity's department, so the user cannot start or stop the activity there.
   */
  @Override
  public void onRetry() {
    actionButton.setVisibility(View.GONE);
    buttonBar.setVisibility(View.GONE);
  }

  /**
   * The component must be the screen component implementation; any other Marker makes the cast
   * throw ClassCastException.
   */
  @Override
  public void injectComponent(Marker component) {
    AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponent =
        (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
    // Shared dependencies come from the application component, the presenter from the screen component
    navigator = screenComponent.this$1.this$0.navigatorProvider.get();
    sessionUserPrefs = screenComponent.this$1.this$0.sessionUserPrefsProvider.get();
    dataManager = screenComponent.this$1.this$0.dataManagerProvider.get();
    moduleAccessChecker = screenComponent.this$1.this$0.moduleAccessCheckerProvider.get();
    presenter2 = (PersonnelActivityPresenter) screenComponent.personnelActivityPresenterProvider.get();
  }

  /**
   * Reads the activity id from the "ACT_ID" argument; without arguments, null is passed to
   * loadActivity.
   */
  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter2.loadActivity(getArguments() == null ? null : getArguments().getString("ACT_ID"));
  }

  @Override
  public void showTitle(String name) {
    selectActivityView.setText(name);
  }

  /**
   * Marks the title bar as ongoing; the presenter calls this for a started activity.
   */
  @Override
  public void refreshList() {
    titleBar.setOngoing(true);
  }

  /**
   * Hides the button bar and the action button for a stopped activity, which can no longer be
   * started or stopped.
   */
  @Override
  public void clearSelection() {
    buttonBar.setVisibility(View.GONE);
    actionButton.setVisibility(View.GONE);
  }

  /**
   * Clears the title bar's ongoing mark for a stopped activity.
   */
  @Override
  public void showEmpty() {
    titleBar.setOngoing(false);
  }

  /**
   * Turns the action button into a stop button, changing both its background and its click
   * handler, once the activity has started.
   */
  @Override
  public void onCancel2() {
    actionButton.setBackgroundResource(R.drawable.selector_stop_visit);
    actionButton.setOnClickListener(new StopActivityClickListener(this));
  }

  /**
   * Confirms a stop with a tap-pattern vibration and a "time stopped" success message.
   */
  @Override
  public void hideDetails() {
    VibrationHelper.vibratePattern(getActivity(), VibrationHelper.TAP_PATTERN);
    showSuccessRes(R.string.time_stopped);
  }

  /**
   * Leaves the screen by popping the fragment back stack; the presenter calls this right after a
   * stop.
   */
  @Override
  public void onLoaded() {
    getFragmentManager().popBackStack();
  }

  @Override
  public void showMessage(String description) {
    descriptionBox.setVisibility(View.VISIBLE);
    descriptionText.setText(description);
  }

  /**
   * Confirms a start with a 100 ms vibration and a "time started" success message.
   */
  @Override
  public void hideProgress() {
    VibrationHelper.vibrate(getActivity(), 100L);
    showSuccessRes(R.string.time_started);
  }

  /**
   * Hides any stop time, so an activity that has only started shows just its start. For a stopped
   * activity, loadActivity calls setEndDate after this method; reversing that order would hide the
   * stop time again.
   */
  @Override
  public void setStartDate(final Date startDate) {
    timeStoppedText.setVisibility(View.GONE);
    String formattedTime = app.util.AppUtils.formatTime(startDate);
    timeStartedText.setText(formattedTime);
    timeStartedText.setVisibility(View.VISIBLE);
    timeColonText.setVisibility(View.VISIBLE);
  }

  @Override
  public void setEndDate(final Date endDate) {
    String formattedTime = app.util.AppUtils.formatTime(endDate);
    timeStoppedText.setText(formattedTime);
    timeStoppedText.setVisibility(View.VISIBLE);
  }

  /**
   * Shows the must-choose-activity warning; the presenter calls this when start is pressed before
   * an activity has been chosen.
   */
  @Override
  public void showProgress() {
    showWarningRes(R.string.must_choose_activity);
  }

  /**
   * Planned times are shown only when the visit-time application setting is on; otherwise nothing
   * on screen changes.
   */
  @Override
  public void setDateRange(final Date startDate, final Date endDateTime) {
    applicationSettings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
    if (applicationSettings.getShowVisitTime()) {
      setStartDate(startDate);
      setEndDate(endDateTime);
    }
  }
}
