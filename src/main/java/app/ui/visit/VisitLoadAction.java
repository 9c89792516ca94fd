/*
 * When run, loads customer notes for id through the presenter's notes repository, observes on the
 * Android main thread, and runs a ScreenCallbackRunnable once the load completes.
 */
package app.ui.visit;

public final class VisitLoadAction implements io.reactivex.functions.Action {
    public final VisitPresenter2.EmptyCallback callback;
    public final String id;

    public VisitLoadAction(VisitPresenter2.EmptyCallback emptyCallback, String id) {
        this.callback = emptyCallback;
        this.id = id;
    }

    @Override
    public final void run() {
        io.reactivex.Completable notesLoad = this.callback.presenter.notesRepository.loadCustomerNotes(this.id).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ScreenCallbackRunnable onComplete = new ScreenCallbackRunnable(this.callback);
        // onErrorComplete turns a load error into completion, so the callback runs whether or not
        // the load succeeded.
        notesLoad.onErrorComplete().doOnComplete(onComplete).subscribe();
    }
}
