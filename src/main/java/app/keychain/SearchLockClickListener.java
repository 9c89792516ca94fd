/*
 * Handles the dialog's search button by asking the presenter to refresh. The dialog stays open
 * while it does.
 */
package app.keychain;

import android.view.View;

public final class SearchLockClickListener implements View.OnClickListener {
  public final KeychainSearchFragment fragment;

  public SearchLockClickListener(KeychainSearchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.presenter.refresh();
  }
}
