package app.presenter.camera;

/**
 * Supplied to BaseView through setAttachmentContext and setContext.
 */
public interface AttachmentContext {
    void openFile(String str);

    void showErrorMessage(String str);
}
