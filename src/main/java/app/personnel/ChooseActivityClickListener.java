/*
 * Forwards a tap on the activity selector to presenter2.chooseActivity. That method opens the
 * picker only when there is no activity, or when the activity has no planned details and has not
 * started.
 */
package app.personnel;

import android.view.View;

public final class ChooseActivityClickListener implements View.OnClickListener {
  public final PersonnelActivityFragment fragment;

  public ChooseActivityClickListener(PersonnelActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    fragment.presenter2.chooseActivity();
  }
}
