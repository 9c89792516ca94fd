/*
 * Callback contract for a tag registration view: it shows or hides the register buttons and
 * reports sent or already-registered states.
 */
package app.ui.callback;

public interface ReportListener extends BaseListener {
    void onRegistrationSent();

    void showAlreadyRegistered(String message);

    void hideRegisterButtons();

    void showPrimaryRegisterButton();

    void showSecondaryRegisterButton();

    /**
     * The four strings are matched by position only, with sampleText first.
     */
    void showScannedTagDetails(String sampleText, String t, String s, String s1);
}
