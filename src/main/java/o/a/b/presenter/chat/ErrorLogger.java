/*
 * Shared stateless RxJava error consumer that logs each throwable through Timber at error level.
 */
package o.a.b.presenter.chat;

public final class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
