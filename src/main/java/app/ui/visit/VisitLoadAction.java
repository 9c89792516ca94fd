package app.ui.visit;

public final class VisitLoadAction implements f.a.y.a {
    public final VisitPresenter2.EmptyCallback callback;
    public final String id;

    public VisitLoadAction(VisitPresenter2.EmptyCallback emptyCallback, String id) {
        this.callback = emptyCallback;
        this.id = id;
    }

    @Override
    public final void run() {
        // Loads the notes for this id. ScreenCallbackRunnable is handed to the load, and the
        // remaining handlers do nothing.
        f.a.a notesLoad = this.callback.presenter.notesRepository.loadNotes(this.id).d(f.a.w.a.a.a());
        ScreenCallbackRunnable onComplete = new ScreenCallbackRunnable(this.callback);
        f.a.y.d_2<Object> ignore = f.a.z.b.a.d_4;
        f.a.y.a empty = f.a.z.b.a.c;
        new f.a.z.e.a.f_2(notesLoad, ignore, ignore, onComplete, empty, empty, empty).b(new f.a.z.d.i_2());
    }
}
