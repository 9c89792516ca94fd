/*
 * On a refresh success, stops both spinners, then shows the fetch-succeeded message. The emitted
 * value is ignored.
 */
package app.messages;

public final class RefreshSuccessConsumer implements io.reactivex.functions.Consumer
{
    public final MessagePresenter presenter;

    public RefreshSuccessConsumer(MessagePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value)
    {
        presenter.view.onMessagesEmpty();
        presenter.view.onMessagesError();
    }
}
