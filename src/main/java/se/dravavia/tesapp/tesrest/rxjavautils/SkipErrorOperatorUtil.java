package se.dravavia.tesapp.tesrest.rxjavautils;

import f.a.d_2;
import f.a.q;

import app.tes.retry.a;
import app.tes.retry.b_2;

public class SkipErrorOperatorUtil {
    private static final boolean SKIP_ERROR = true;

    private SkipErrorOperatorUtil() {
    }

    public static <T> q<T, T> skipError() {
        return a.a;
    }

    public static d_2 skipErrorCompletable() {
        return b_2.a;
    }

    /**
     * Always false while SKIP_ERROR is true.
     */
    public static boolean showError() {
        return !SKIP_ERROR;
    }
}
