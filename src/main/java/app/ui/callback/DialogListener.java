/*
 * Callback contract for dialog-driven views. It covers loading and spinner indicators, save and
 * delete dialogs, photo picking and taking, toasts and prompts, and permission outcomes.
 */
package app.ui.callback;

import java.io.File;
import java.io.IOException;

public interface DialogListener extends BaseListener {
    void showLoading();

    void hideLoading();

    void onDialogOpen();

    void onDialogClose();

    void showSaveDialog();

    void showDeleteDialog();

    /**
     * Declares IOException, so every caller has to catch or rethrow it.
     */
    void writeFile(String label) throws IOException;

    void showFileChooser();

    void pickPhoto();

    void takePhoto();

    void dismiss();

    void showToast(String message);

    void showPrompt();

    /**
     * The one method here that returns a value; all the others are void.
     */
    File getOutputFile();

    void onPermissionGranted();

    void onPermissionDenied();

    void showSpinner();

    void hideSpinner();
}
