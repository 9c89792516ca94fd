package app.presenter.camera;

/**
 * Supplied to BaseView through setAttachmentContext and setContext.
 */
public interface AttachmentContext {
    void onYubicoToken(String str);

    void onTagScanned(String str);
}
