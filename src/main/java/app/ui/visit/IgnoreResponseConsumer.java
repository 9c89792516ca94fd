/*
 * Shared Rx consumer, reached through INSTANCE, that takes a ResponseBody and drops it; the cast
 * throws ClassCastException for any other value.
 */
package app.ui.visit;

import okhttp3.ResponseBody;

public final class IgnoreResponseConsumer implements io.reactivex.functions.Consumer {
    public static final IgnoreResponseConsumer INSTANCE = new IgnoreResponseConsumer();

    public IgnoreResponseConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ResponseBody body = (ResponseBody) obj;
    }
}
