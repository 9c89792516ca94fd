package app.messages;

import app.data.realm.w2;

/**
 * Casts each emitted value to w2 and hands it to the view's showMessages.
 */
public final class MessageListConsumer implements f.a.y.d_2
{
    public final MessagePresenter presenter;

    public MessageListConsumer(MessagePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object value)
    {
        presenter.view.showMessages((w2) value);
    }
}
