package app.presenter.camera;

/**
 * Supplied to BaseView through setTagListener and releaseTagListener.
 */
public interface AttachmentContext {
    void onYubicoToken(String str);

    void onTagScanned(String str);
}
