/*
 * An RxJava consumer, shared through INSTANCE, that casts what it receives to Throwable and does
 * nothing else.
 */
package app.ui.visit;

public final class ErrorIgnorer implements io.reactivex.functions.Consumer {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    // Errors are deliberately ignored.
    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
