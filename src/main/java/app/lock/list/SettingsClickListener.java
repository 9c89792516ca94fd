/*
 * Handles the settings button by calling the presenter's forgetPerson. That stops the Bluetooth
 * manager and passes the person's id to showUsername.
 */
package app.lock.list;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
 public final LockListFragment fragment;

 public SettingsClickListener(LockListFragment fragment) {
   this.fragment = fragment;
 }

 @Override
 public final void onClick(View view) {
   fragment.presenter.forgetPerson();
 }
}
