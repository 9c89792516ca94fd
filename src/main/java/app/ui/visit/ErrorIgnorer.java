package app.ui.visit;

public final class ErrorIgnorer implements f.a.y.d_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    // Errors are deliberately ignored.
    @Override
    public final void a(Object obj) {
        Throwable throwable = (Throwable) obj;
    }
}
