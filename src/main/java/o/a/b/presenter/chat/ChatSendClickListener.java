/*
 * Sends the typed text through the fragment's presenter and then clears the input. Only empty text
 * is skipped, so text made only of whitespace is still sent.
 */
package o.a.b.presenter.chat;

import android.view.View;

public final class ChatSendClickListener implements View.OnClickListener {

    public final ChatFragment fragment;


    public ChatSendClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String messageBody = fragment.messageInput.getText().toString();

        if (!messageBody.isEmpty()) {
            fragment.presenter2.sendMessage(messageBody);
            fragment.messageInput.setText("");
        }
    }
}
