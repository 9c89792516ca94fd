/*
 * Reports keyboard show and hide events to a listener set on it.
 */
package app.keyboard;

public interface KeyboardToggleSource {

    interface KeyboardToggleListener {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    void setKeyboardToggleListener(KeyboardToggleListener keyboardToggleListener);

}
