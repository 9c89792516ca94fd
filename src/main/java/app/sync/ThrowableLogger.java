package app.sync;

public final class ThrowableLogger implements f.a.y.Consumer<Throwable> {
    /**
     * The logger holds no state, so one shared instance serves every subscriber.
     */
    public static final ThrowableLogger instance = new ThrowableLogger();

    @Override
    public void accept(Throwable throwable) {
        p.a.a.d_4.e(throwable);
    }
}
