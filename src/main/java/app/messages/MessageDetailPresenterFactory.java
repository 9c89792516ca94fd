/*
 * Dagger factory that builds a new MessageDetailPresenter on every get call, taking one value from
 * each of its three providers and passing them in the constructor's order: ContextHolder,
 * DataBundle, then MessageFetcher.
 */
package app.messages;

import app.alarm.DataBundle;
import app.alarm.MessageFetcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageDetailPresenterFactory implements Factory<MessageDetailPresenter>
{
    public final Provider<ContextHolder> messageProvider;
    public final Provider<DataBundle> servicesProvider;
    public final Provider<MessageFetcher> stateProvider;

    public MessageDetailPresenterFactory(Provider<ContextHolder> messageProvider, Provider<DataBundle> servicesProvider, Provider<MessageFetcher> stateProvider)
    {
        this.messageProvider = messageProvider;
        this.servicesProvider = servicesProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public MessageDetailPresenter get()
    {
        return new MessageDetailPresenter(messageProvider.get(), servicesProvider.get(), stateProvider.get());
    }
}
