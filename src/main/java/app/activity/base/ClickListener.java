package app.activity.base;

import android.view.View;

import app.messages.MessageListFragment;

public final class ClickListener implements View.OnClickListener {
    private final AlarmController host;

    public ClickListener(AlarmController host) {
        this.host = host;
    }

    /**
     * Any click opens the message list; the view is ignored.
     */
    @Override
    public void onClick(View v) {
        host.showFragment(new MessageListFragment());
    }
}
