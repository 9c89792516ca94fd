package app.connection;

import p.a.a;

import f.a.y.d_2;

public final class SchedulePingErrorLogger implements d_2 {
    public static final SchedulePingErrorLogger INSTANCE = new SchedulePingErrorLogger();

    @Override
    public void a(Object obj) {
        // The message has no placeholders, so an empty argument array is passed.
        Object[] args = new Object[0];
        a.d_4.d("Schecule Ping failed", args);
    }
}
