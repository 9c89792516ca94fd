package app.messages;

/**
 * On a failed refresh, stops the refresh spinners and then shows the fetch-failed message.
 */
public final class RefreshErrorConsumer implements f.a.y.d_2
{
    public final MessagePresenter presenter;

    public RefreshErrorConsumer(MessagePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void a(Object value)
    {
        presenter.view.onMessagesEmpty();
        presenter.view.onMessagesLoaded();
    }
}
