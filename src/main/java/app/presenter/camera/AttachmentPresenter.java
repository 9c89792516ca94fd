/*
 * Resolves an attachment by id, writes it to a cached file and tells the view where to go next.
 * loadAttachment checks the local DataManager first and asks the server only on a miss, storing
 * what it fetches. Either path then runs through AttachmentFileSaver into one subscriber. The
 * subscription is kept for dispose, and the file from a successful load stays in cachedFile until
 * deleteCachedFile removes it. attach must run before loadAttachment, since the view is used at
 * once.
 */
package app.presenter.camera;

import java.io.File;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;

import app.alarm.AttachmentMapper;
import app.alarm.DataBundle;
import app.messages.ContextHolder;
import app.presenter.PresenterLifecycle;
import app.ui.callback.BaseListener;
import app.ui.callback.NavigationListener;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetAttachmentAction;

public abstract class AttachmentPresenter<T extends NavigationListener> implements PresenterLifecycle {
    public final ContextHolder context;
    public File cachedFile;
    public final DataBundle dataHolder;
    public T view;

    /**
     * Holds the last load's subscription; dispose cancels and clears it, so a second dispose does
     * nothing.
     */
    public Disposable subscription;

    public AttachmentPresenter(ContextHolder contextHolder, DataBundle dataBundle) {
        this.context = contextHolder;
        this.dataHolder = dataBundle;
    }

    @Override
    public void attach(BaseListener baseListener) {
        this.view = (T) baseListener;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void dispose() {
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
            this.subscription = null;
        }
    }

    public void loadAttachment(String str) {
        // The view navigates up before the lookup starts, whatever the outcome.
        this.view.navigateUp();
        DataBundle dataBundle = this.dataHolder;
        DataManager dataManager = dataBundle.dataManager;
        app.util.AppUtils.requireNotEmpty(str, "attachment id");
        Attachment attachment = dataManager.getAttachment(str);
        Maybe maybe;
        // Use the stored attachment if present, otherwise fetch it from the server and store it
        if (attachment != null) {
            maybe = Maybe.just(attachment);
        } else {
            GetAttachmentAction getAttachmentAction = new GetAttachmentAction();
            getAttachmentAction.setAttachmentId(str);
            // The server result is mapped to an Attachment, moved to the main thread and stored
            // with copyToRealmOrUpdate, and the object that call returns is the one saved to disk.
            maybe = dataBundle.serverHandler.addActionMaybe(getAttachmentAction, dataBundle.repository.getDepartmentGuid(), false)
                    .map(new AttachmentMapper(str)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(fetched -> dataBundle.dataManager.copyToRealmOrUpdate((Attachment) fetched));
        }
        ContextHolder contextHolder = this.context;
        AttachmentFileSaver fileSaver = new AttachmentFileSaver(contextHolder);
        // The saved file is wrapped so that a null result still reaches onSuccess.
        maybe.map(item -> new File[]{(File) fileSaver.apply((Attachment) item)}).subscribe(new MaybeObserver() {
            @Override
            public void onError(Throwable th) {
                timber.log.Timber.d(th, "Failed getting attachment");
                // A failure in the fetch, the store step or the mapping lands here and sends the
                // view back.
                AttachmentPresenter.this.view.navigateBack();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                AttachmentPresenter.this.subscription = disposable;
            }

            @Override
            public void onSuccess(Object obj) {
                File file = ((File[]) obj)[0];
                if (file == null) {
                    // A null file means the saver failed, so the user is sent home.
                    AttachmentPresenter.this.view.navigateHome();
                } else {
                    AttachmentPresenter.this.cachedFile = file;
                    AttachmentPresenter.this.view.navigateTo(file.getPath());
                }
            }

            // An empty Maybe, from a server call that completes without a value, ends here with no
            // navigation.
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void deleteCachedFile() {
        File file = this.cachedFile;
        if (file != null) {
            // When delete fails, the file is flagged for deletion at JVM exit instead; the
            // reference is cleared either way.
            if (!file.delete()) {
                timber.log.Timber.w("Couldn't delete attachment: %s, flagging for delete on exit", this.cachedFile);
                this.cachedFile.deleteOnExit();
            }
            this.cachedFile = null;
        }
    }
}
