package o.a.b.presenter.chat;

/**
 * Stateless; the single INSTANCE is the error handler for each send request.
 */
public final class ErrorLogger implements f.a.y.d_2<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void a(Throwable throwable) {
        p.a.a.d_4.e(throwable);
    }
}
