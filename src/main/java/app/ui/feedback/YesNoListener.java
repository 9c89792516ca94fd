/*
 * Callback pair for a two-choice dialog, with one method for each answer, Yes or No.
 */
package app.ui.feedback;

public interface YesNoListener {
    void onYes();

    void onNo();
}
