package app.login;

import f.a.y.d_2;

public final class IgnoreErrorConsumer implements d_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void a(Object obj) {
        // Shared stateless instance. The error is read and dropped, and nothing is reported.
        Throwable th = (Throwable) obj;
        int mode = LoginFragment.MODE;
    }
}
