package app.ui.visit;

public final class ThrowableIgnoreConsumer implements f.a.y.d_2 {
    public static final ThrowableIgnoreConsumer INSTANCE = new ThrowableIgnoreConsumer();

    public ThrowableIgnoreConsumer() {
    }

    @Override
    public final void a(Object obj) {
        // Accepts a throwable and discards it. One shared instance.
        Throwable th = (Throwable) obj;
    }
}
