/*
 * When the message input gains focus, scrolls the fragment's list to its last message, using the
 * messages list that showMessages stores.
 */
package o.a.b.presenter.chat;

import android.view.View;

public final class ChatFocusListener implements View.OnFocusChangeListener {

    public final ChatFragment fragment;

    public ChatFocusListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.recyclerView.scrollToPosition(fragment.messages.size() - 1);
        }
    }
}
