package app.presenter.camera;

import android.content.DialogInterface;

import app.di.visit.ProviderMarker;

/**
 * Contract the hosting activity fulfils for fragments: messages, status and progress, dialogs, tag
 * listener registration, closing the view and releasing its presenter. BaseDialogFragment casts
 * its activity to it.
 */
public interface BaseView {
    void showMessage(int i, int i2);

    void showDismissableDialog(int i, int i2, DialogInterface.OnDismissListener onDismissListener);

    ProviderMarker getPresenter();

    void hideProgress();

    void setTagListener(AttachmentContext listener);

    void showStatus(int i);

    void showCancellableDialog(int i, boolean z, DialogInterface.OnCancelListener onCancelListener);

    void closeView();

    void releaseTagListener(AttachmentContext listener);

    void release();
}
