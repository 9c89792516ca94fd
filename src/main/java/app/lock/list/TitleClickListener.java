/*
 * Tapping the title bar asks the lock list presenter to refresh.
 */
package app.lock.list;

import android.view.View;

public final class TitleClickListener implements View.OnClickListener {
 public final LockListFragment fragment;

 public TitleClickListener(LockListFragment fragment) {
   this.fragment = fragment;
 }

 @Override
 public final void onClick(View view) {
   fragment.presenter.refresh();
 }
}
