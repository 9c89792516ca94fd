/*
 * Click handler for the switch-user button that forwards each click to the dialog host's
 * switchUser, looking up the host at click time.
 */
package app.lockscreen;

import android.view.View;

public final class SwitchUserClickListener implements View.OnClickListener {
          public final LockScreenDialog dialog;

          public SwitchUserClickListener(LockScreenDialog dialog) {
              this.dialog = dialog;
          }

          @Override
          public final void onClick(View view) {
              dialog.host.switchUser();
          }
      }
