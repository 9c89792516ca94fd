package app.connection;

import okhttp3.ResponseBody;

import p.a.a;

import f.a.y.d_2;

public final class RegisterTokenSuccessLogger implements d_2 {

    public final String token;

    public RegisterTokenSuccessLogger(String str) {
        this.token = str;
    }

    @Override
    public final void a(Object obj) {
        String str = this.token;
        ResponseBody responseBody = (ResponseBody) obj;
        // Only the token captured at construction is logged, not the response.
        Object[] args = {str};
        a.d_4.a("Registered token: %s", args);
    }
}
