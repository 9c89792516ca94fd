/*
 * Screen for one chat conversation. setUpView reads the colleague id argument, passes it with the
 * session's personnel id to the presenter, and wires up the list, the input and the send button.
 * showMessages, called by the presenter, stores each new list for the adapter and the focus
 * listener and scrolls to the last item. Resume and pause also call the notification helper.
 */
package o.a.b.presenter.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.alarm2.NotificationHelper;
import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.presenter.camera.BaseMvpFragment;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.ChatMessage;
import se.dravavia.tesapp.views.TitleBar;

public class ChatFragment extends BaseMvpFragment<ChatView, ChatFragmentView> implements ChatFragmentView{

	public static final int INITIAL_VALUE = 0;

	public String title = "";

	public ChatAdapter adapter;
	public TitleBar titleBar;
	public RecyclerView recyclerView;
	public EditText messageInput;
	public List<ChatMessage> messages;
	public String colleagueId;

	public NotificationHelper presenter4;

	@Override
	public void setTitle(String name){
		this.title = name;
		titleBar.setTitle(this.title);
	}

	@Override
	public void injectComponent(Marker component) {
		// The component must be this concrete fragment component; every dependency, including the
		// chat presenter and the notification helper, is pulled from its providers.
		AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
				(AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
		session = fragmentComponent.activityComponent.appComponent.sessionProvider.get();
		navigator = fragmentComponent.activityComponent.appComponent.navigatorProvider.get();
		featureChecker = fragmentComponent.activityComponent.appComponent.featureCheckerProvider.get();
		dialogHelper = fragmentComponent.activityComponent.appComponent.dialogHelperProvider.get();
		presenter2 = (ChatView) fragmentComponent.chatPresenterProvider.get();
		presenter4 = fragmentComponent.activityComponent.appComponent.notificationHelperProvider.get();
	}

	@Override
	public void showMessages(List<ChatMessage> messages) {
		this.messages = messages;
		// The same list reference goes to the adapter, and notifyDataSetChanged then rebinds all
		// rows.
		adapter.messages = messages;
		adapter.notifyDataSetChanged();

		recyclerView.scrollToPosition(this.messages.size() - 1);
	}

	@Override
	public void onPause() {
		super.onPause();

		presenter4.cancelNotification(null);
	}

	@Override
	public void onResume() {
		// The base onResume, which may subscribe the presenter, runs before the notification
		// helper is called with this conversation's colleague id.
		super.onResume();

		presenter4.cancelNotification(colleagueId);
	}

	@Override
	public String getTitleText() {
		return this.title;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_chat_list;
	}

	@Override
	public void setUpView(View view, Bundle savedInstanceState) {

		// initColleague must run before the presenter subscribes, because subscribe reads the
		// colleagueInfo it loads. The argument must be present under COLLEAGUE_ID.
		colleagueId = getArguments().getString("COLLEAGUE_ID");
		presenter2.initColleague(session.getPersonnelId(),colleagueId);

		RelativeLayout container = (RelativeLayout) view.findViewById(R.id.chat_container);
		titleBar = (TitleBar) view.findViewById(R.id.titlebar_chat);

		recyclerView = (RecyclerView) view.findViewById(R.id.rv_chat);

		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(manager);
		// The adapter gets the session's personnel id so it can tell the user's own messages from
		// received ones.
		adapter = new ChatAdapter(getActivity(), session.getPersonnelId());
		recyclerView.setAdapter(adapter);

		messageInput = (EditText) view.findViewById(R.id.edit_chat);
		messageInput.setOnFocusChangeListener(new ChatFocusListener(this));

		View sendButton = view.findViewById(R.id.iv_send_chat);
		sendButton.setOnClickListener(new ChatSendClickListener(this));
	}

}
