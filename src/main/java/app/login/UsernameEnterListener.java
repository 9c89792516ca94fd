package app.login;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

/**
 * TextView.OnEditorActionListener that listens for when the enter key is pressed on the username field.
 */
public final class UsernameEnterListener implements TextView.OnEditorActionListener {
    public final Button button;

    /**
     * Installed only when external login hides the password field, so Enter or done on the
     * username submits the form. Returning false keeps default handling.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Button button = this.button;
        // Enter key or the IME "done" action
        if (keyEvent != null && keyEvent.getKeyCode() == 66 || actionId == 6) {
            button.performClick();
        }
        return false;
    }

    public UsernameEnterListener(Button button) {
        this.button = button;
    }
}
