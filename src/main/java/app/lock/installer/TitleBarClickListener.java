/*
 * Forwards taps on the installer screen's title bar to the presenter's refresh method.
 */
package app.lock.installer;

import android.view.View;

public final class TitleBarClickListener implements View.OnClickListener {
  private final LockInstallerFragment presenter;

  public TitleBarClickListener(LockInstallerFragment presenter) {
    this.presenter = presenter;
  }

  public final void onClick(View view) {
    this.presenter.presenter2.refresh();
  }
}
