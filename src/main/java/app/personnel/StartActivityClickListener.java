/*
 * Starts the fragment's activity when the action button is tapped, passing the device's current
 * time to presenter2.startActivity as the start time.
 */
package app.personnel;

import android.view.View;

import java.util.Date;

public final class StartActivityClickListener implements View.OnClickListener {
  public final PersonnelActivityFragment fragment;

  public StartActivityClickListener(PersonnelActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    fragment.presenter2.startActivity(new Date());
  }
}
