package app.presenter;

import app.ui.presenter.Presenter;

/**
 * Life cycle of a presenter that loads attachments (AttachmentPresenter): besides attaching and
 * detaching the view, dispose cancels a load still running and deleteCachedFile removes the file
 * the last load wrote.
 */
public interface PresenterLifecycle extends Presenter {

    void dispose();

    void deleteCachedFile();
}
