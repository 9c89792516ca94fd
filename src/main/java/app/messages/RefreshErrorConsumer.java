/*
 * On a refresh error, stops both spinners, then shows the fetch-failed message. The emitted value
 * is ignored.
 */
package app.messages;

public final class RefreshErrorConsumer implements io.reactivex.functions.Consumer
{
    public final MessagePresenter presenter;

    public RefreshErrorConsumer(MessagePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value)
    {
        presenter.view.onMessagesEmpty();
        presenter.view.onMessagesLoaded();
    }
}
