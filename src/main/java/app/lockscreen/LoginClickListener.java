/*
 * Click handler for the lock dialog's login button. On each click it reads the password field's
 * current text and hands that string to the dialog host's unlock, so the value is read when the
 * button is pressed, not when the listener is built.
 */
package app.lockscreen;

import android.view.View;
import android.widget.EditText;

public final class LoginClickListener implements View.OnClickListener {
          public final LockScreenDialog dialog;
          public final EditText passwordField;

          public LoginClickListener(LockScreenDialog dialog, EditText passwordField) {
              this.dialog = dialog;
              this.passwordField = passwordField;
          }

          @Override
          public final void onClick(View v) {
              final LockScreenDialog lockScreenDialog = dialog;
              final EditText passwordField = this.passwordField;
              ((LockScreenDialog.LockScreenView) lockScreenDialog.host).unlock(passwordField.getText()
                      .toString());
          }
      }
