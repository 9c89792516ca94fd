/*
 * Turns a view click into a positive proceed result by invoking the held function with true; each
 * click invokes it again, with no guard against repeats.
 */
package app.externallogin;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that reports proceeding.
 */
public final class ProceedClickListener implements View.OnClickListener {
  public final Function1 onProceed;

  public ProceedClickListener(Function1 onProceed) {
    this.onProceed = onProceed;
  }

  @Override
  public final void onClick(View view) {
    Function1 onProceed = this.onProceed;
    onProceed.invoke(Boolean.TRUE);
  }
}
