package app.connection;

import android.util.Pair;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public final class ReplyCloseConsumer implements Consumer {
    public static final ReplyCloseConsumer INSTANCE = new ReplyCloseConsumer();

    /**
     * Calls dispose() on the Pair's second element; the first is ignored.
     */
    @Override
    public void accept(Object obj) {
        ((Disposable) ((Pair) obj).second).dispose();
    }
}
