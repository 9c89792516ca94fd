/*
 * Presents the message list: onStart subscribes to the stored messages, observeRead subscribes to
 * services.fetchMessages, and markAsRead saves the read flag, queues a read action and routes
 * onward. Both streams deliver on the Android main thread to consumer classes that are given this
 * presenter. onStart must come before onStop, since onStop disposes messagesSubscription without a
 * null check, whereas readSubscription is checked because observeRead may never have been called.
 */
package app.messages;

import app.alarm.MessageFetcher;
import app.navigation.SettingsView;
import app.sync.AlarmAndPresenceActions;
import app.ui.callback.BaseListener;
import app.ui.callback.MessageListener;
import app.ui.contract.MessageContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.tesrest.actionhandler.actions.MessageReadAction;

/**
 * A presenter for the messages view.
 */
public class MessagePresenter implements MessageContract
{
    public
    DataManager dataManager;

    public
    MessageFetcher services;

    public
    SettingsView router;

    public
    Disposable messagesSubscription;

    public
    Disposable readSubscription;

    public
    MessageListener view;

    public MessagePresenter(DataManager dataManager, SettingsView router, MessageFetcher services)
    {
        this.dataManager = dataManager;
        this.router = router;
        this.services = services;
    }

    @Override
    public void attachView(BaseListener view)
    {
        // The cast means any view attached here must be a MessageListener, or a ClassCastException
        // is thrown.
        this.view = (MessageListener) view;
    }

    @Override
    public void onStart()
    {
        messagesSubscription = dataManager.getMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageListConsumer(this));
    }

    @Override
    public void observeRead()
    {
        readSubscription = services.fetchMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshSuccessConsumer(this), new RefreshErrorConsumer(this));
    }

    @Override
    public void markAsRead(Message message)
    {
        MessageFetcher services = this.services;
        // The read flag is saved locally first; then a MessageReadAction carrying the message id
        // is queued with the session's department GUID.
        services.dataManager.saveMessageRead(message, true);
        AlarmAndPresenceActions actions = services.workTypeSettings;
        String id = message.getId();
        MessageReadAction action = new MessageReadAction();
        action.setMessageId(id);
        actions.serverHandler.addAction(action, actions.session.getDepartmentGuid());
        // Dismiss the message notification
        services.notifier.notificationManager.cancel(94);
        router.showCode(message.getId());
    }

    @Override
    public void onStop()
    {
        messagesSubscription.dispose();

        if (readSubscription != null)
        {
            readSubscription.dispose();
            // Nulling the field lets a later onStop skip a subscription that was already disposed.
            readSubscription = null;
        }
    }

    @Override
    public void detachView()
    {
        view = null;
    }
}
