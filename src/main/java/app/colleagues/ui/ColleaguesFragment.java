package app.colleagues.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collections;
import java.util.List;

import app.alarm2.NotificationHelper;
import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.ChatListener;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;

/**
 * The user's colleagues, with pull-to-refresh. With chat on, each row shows the colleague's unseen
 * messages and a tap opens the chat; while the list shows, new chat messages reload it instead of
 * raising a notification.
 */
public class ColleaguesFragment extends BaseMvpFragment<ColleaguesContract, ChatListener> implements ChatListener {
    public ColleagueAdapter adapter;
    public SwipeRefreshLayout swipeLayout;
    public TextView emptyText;
    public NotificationHelper notificationHelper;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_colleagues;
    }

    @Override
    public String getTitleText() {
        return "Colleagues";
    }

    @Override
    public void injectComponent(Marker component) {
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        notificationHelper = fragmentComponent.this$1.this$0.notificationHelperProvider.get();
        presenter2 = (ColleaguesContract) fragmentComponent.colleaguesPresenterProvider.get();
    }

    @Override
    public void setUpView(View view, Bundle bundle) {
        ListView listView = view.findViewById(R.id.list);
        emptyText = view.findViewById(R.id.empty);
        listView.setEmptyView(emptyText);
        adapter = new ColleagueAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, row, position, id) -> presenter2.onColleagueClicked(adapter.getItem(position)));
        swipeLayout = view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(presenter2::refresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        notificationHelper.listener = new ColleaguesViewCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        notificationHelper.listener = null;
    }

    @Override
    public void showChatUpdate(List<ColleagueListItem> items, List<ChatMessageUnseen> unseen) {
        adapter.setItems(items, unseen);
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        adapter.chatEnabled = enabled;
    }

    @Override
    public void showChatMessages(List<ColleagueListItem> items) {
        adapter.setItems(items, Collections.<ChatMessageUnseen>emptyList());
    }

    @Override
    public void onChatLoaded() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onChatEmpty() {
        adapter.setItems(Collections.<ColleagueListItem>emptyList(), Collections.<ChatMessageUnseen>emptyList());
        emptyText.setText(R.string.no_colleagues);
    }

    @Override
    public void onChatError() {
        swipeLayout.setRefreshing(false);
        showErrorRes(R.string.colleagues_not_available);
    }
}
