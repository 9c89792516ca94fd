package app.session;

import f.a.y.a;

/**
 * Stateless completion action that only logs, sharing one INSTANCE.
 */
public final class LogoutLogger implements a {

    public static final LogoutLogger INSTANCE = new LogoutLogger();

    @Override
    public final void run() {
        p.a.a.d_4.a("logout completed", new Object[0]);
    }
}
