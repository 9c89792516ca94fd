package app.presenter;

import app.ui.callback.BaseListener;

/**
 * Life cycle of a presenter that loads attachments (AttachmentPresenter): the view comes and goes
 * through attach and detach, dispose cancels a load still running and deleteCachedFile removes the
 * file the last load wrote.
 */
public interface PresenterLifecycle {

    void attach(BaseListener view);

    void detach();

    void dispose();

    void deleteCachedFile();
}
