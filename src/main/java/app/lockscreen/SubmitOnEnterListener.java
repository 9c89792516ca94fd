package app.lockscreen;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

/**
 * Forwards the Enter key or the IME Done action to the login button, so both paths share one
 * submit routine.
 */
public final class SubmitOnEnterListener implements TextView.OnEditorActionListener {

          public final Button loginButton;

          public SubmitOnEnterListener(Button loginButton) {
              this.loginButton = loginButton;
          }

          @Override
          public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
              // The event can be null for IME actions, so it is checked before reading the key
              // code.
              if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                  // Allow user to hit enter instead of pressing the login button if they prefer login that way
                  final Button loginButton = this.loginButton;
                  loginButton.performClick();
              }
              // Returning false leaves the event unconsumed, so default editor handling still
              // runs.
              return false;
          }
      }
