package app.sync;

/**
 * A single shared instance is used. Its input must be a Throwable.
 */
public final class ChatHistoryErrorLogger implements f.a.y.d_2 {
    public static final ChatHistoryErrorLogger INSTANCE = new ChatHistoryErrorLogger();

    @Override
    public final void a(final Object o) {
        final Throwable t = (Throwable) o;
        p.a.a.d_4.f(t, "Failed to get the list of ChatHistory", new Object[0]);
    }
}
