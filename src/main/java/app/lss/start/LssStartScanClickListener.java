/*
 * Tapping the ongoing-shift banner asks the fragment's presenter to resume the current ongoing
 * shift for its own person.
 */
package app.lss.start;

import android.view.View;

public final class LssStartScanClickListener implements View.OnClickListener {
   public final LssStartFragment fragment;

   @Override
   public final void onClick(View view) {
      fragment.presenter2.startOngoingShift();
   }

   public LssStartScanClickListener(LssStartFragment fragment) {
      this.fragment = fragment;
   }
}
