/*
 * A shared, stateless RxJava error consumer that logs the received Throwable at error level with a
 * fixed chat-history failure message.
 */
package app.sync;

public final class ChatHistoryErrorLogger implements io.reactivex.functions.Consumer {
    public static final ChatHistoryErrorLogger INSTANCE = new ChatHistoryErrorLogger();

    @Override
    public final void accept(final Object o) {
        final Throwable t = (Throwable) o;
        timber.log.Timber.e(t, "Failed to get the list of ChatHistory", new Object[0]);
    }
}
