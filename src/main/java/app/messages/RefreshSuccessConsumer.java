package app.messages;

/**
 * On a successful refresh, stops the refresh spinners and then shows the success message.
 */
public final class RefreshSuccessConsumer implements f.a.y.d_2
{
    public final MessagePresenter presenter;

    public RefreshSuccessConsumer(MessagePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object value)
    {
        presenter.view.onMessagesEmpty();
        presenter.view.onMessagesError();
    }
}
