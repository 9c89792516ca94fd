/*
 * RxJava consumer that passes each emitted value, cast to RealmResults, to the presenter's view as
 * the message list.
 */
package app.messages;

import io.realm.RealmResults;

public final class MessageListConsumer implements io.reactivex.functions.Consumer
{
    public final MessagePresenter presenter;

    public MessageListConsumer(MessagePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value)
    {
        presenter.view.showMessages((RealmResults) value);
    }
}
