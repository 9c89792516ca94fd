/*
 * Replaces the start listener once the activity is running; a tap stops it through
 * presenter2.stopActivity, with the device's current time as the stop time.
 */
package app.personnel;

import android.view.View;

import java.util.Date;

public final class StopActivityClickListener implements View.OnClickListener {
  public final PersonnelActivityFragment fragment;

  public StopActivityClickListener(PersonnelActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    fragment.presenter2.stopActivity(new Date());
  }
}
