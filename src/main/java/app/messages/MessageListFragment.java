/*
 * Message list screen. Messages are shown through MessageListAdapter, and refreshes are triggered
 * from either of two swipe layouts. The presenter pushes the results back through the
 * MessageListener methods. The refresh consumers call onMessagesEmpty to stop both spinners, then
 * onMessagesLoaded for the failure message or onMessagesError for the success message.
 */
package app.messages;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.MessageListener;
import app.ui.contract.MessageContract;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Message;

public class MessageListFragment extends BaseMvpFragment<MessageContract, MessageListener> implements MessageListener
{
    public MessageListAdapter adapter;

    public SwipeRefreshLayout swipeContainer;
    public SwipeRefreshLayout emptySwipe;

    @Override
    public void setUpView(View view, Bundle savedInstanceState)
    {
        emptySwipe = view.findViewById(R.id.empty_swipe);
        // The swipe layout used as the list's empty view refreshes too, so pull-to-refresh works
        // when there are no messages.
        emptySwipe.setOnRefreshListener(presenter::observeRead);

        ListView list = view.findViewById(R.id.list);
        list.setEmptyView(emptySwipe);

        adapter = new MessageListAdapter(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view1, position, id) -> {
            // The adapter is notified after marking the message read, so the row loses its bold
            // face.
            presenter.markAsRead((Message) adapter.getItem(position));
            adapter.notifyDataSetChanged();
        });

        swipeContainer = view.findViewById(R.id.swipe_container);
        swipeContainer.setOnRefreshListener(presenter::observeRead);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_message_list;
    }

    @Override
    public void injectComponent(Marker component)
    {
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent = (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        dataManager = fragmentComponent.this$1.this$0.dataManagerProvider.get();
        session = fragmentComponent.this$1.this$0.sessionProvider.get();
        navigator = fragmentComponent.this$1.this$0.navigatorProvider.get();
        featureToggle = fragmentComponent.this$1.this$0.featureToggleProvider.get();
        presenter = (MessageContract) fragmentComponent.messageListPresenterProvider.get();
    }

    @Override
    public String getTitleText()
    {
        return "Message List";
    }

    @Override
    public void showMessages(List<Message> messages)
    {
        // The list is cleared first, so the adapter mirrors the given list instead of adding to
        // it.
        adapter.clear();
        adapter.addAll(messages);
    }

    @Override
    public void onMessagesLoaded()
    {
        // Shows the fetch-failed message.
        showErrorRes(R.string.fetch_new_messages_fail);
    }

    @Override
    public void onMessagesEmpty()
    {
        // Stops the refresh spinner on both layouts, whichever one started it.
        emptySwipe.setRefreshing(false);
        swipeContainer.setRefreshing(false);
    }

    @Override
    public void onMessagesError()
    {
        // Shows the fetch-succeeded message.
        showSuccessRes(R.string.fetch_new_messages_success);
    }
}
