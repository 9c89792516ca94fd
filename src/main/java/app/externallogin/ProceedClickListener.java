package app.externallogin;

import android.view.View;

import h.l.a.l_2;

/**
 * Click listener that reports proceeding.
 */
public final class ProceedClickListener implements View.OnClickListener {
  public final l_2 onProceed;

  public ProceedClickListener(l_2 onProceed) {
    this.onProceed = onProceed;
  }

  /**
   * Reports true only; this listener does not finish the activity.
   */
  @Override
  public final void onClick(View view) {
    l_2 onProceed = this.onProceed;
    onProceed.i(Boolean.TRUE);
  }
}
