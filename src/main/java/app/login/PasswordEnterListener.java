package app.login;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

/**
 * TextView.OnEditorActionListener that listens for when the enter key is pressed on the password field.
 */
public final class PasswordEnterListener implements TextView.OnEditorActionListener {
    public final Button target;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Button button = this.target;
        // Enter key or the IME "done" action
        if (keyEvent != null && keyEvent.getKeyCode() == 66 || actionId == 6) {
            button.performClick();
        }
        // Returning false leaves the action unconsumed, so the editor still runs its default
        // handling after the click.
        return false;
    }

    public PasswordEnterListener(Button button) {
        this.target = button;
    }
}
