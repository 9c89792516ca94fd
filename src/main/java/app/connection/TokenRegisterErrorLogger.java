package app.connection;

import p.a.a;

import f.a.y.d_2;

public final class TokenRegisterErrorLogger implements d_2 {

    public final String token;

    public TokenRegisterErrorLogger(String str) {
        this.token = str;
    }

    @Override
    public final void a(Object obj) {
        String str = this.token;
        Throwable error = (Throwable) obj;
        // The token captured at construction is the only argument to the message.
        Object[] args = {str};
        a.d_4.d("Failed registering token: %s", args);
    }
}
