package app.colleagues.ui;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import app.alarm.FeatureSettings;
import app.firmware.callback.FirmwareCallback;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.sync.ReferenceDataLoader;
import app.ui.callback.BaseListener;
import app.ui.callback.ChatListener;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ChatMessageUnseen;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.domain.Dm80Feature;

/**
 * Presenter of the colleague list. With the Chatting feature the list shows each colleague's
 * unseen chat messages and a tap opens the chat; without it a tap opens the colleague's timeline.
 */
public class ColleaguesPresenter implements ColleaguesContract {
    public final DataManager dataManager;
    public final SessionUserPrefs session;
    public final FeatureSettings features;
    public final ReferenceDataLoader colleagueLoader;
    public final SettingsView navigator;
    public ChatListener view;
    public boolean chatEnabled;
    public Disposable listSubscription;
    public Disposable refreshSubscription;

    public ColleaguesPresenter(DataManager dataManager, SessionUserPrefs session, FeatureSettings features,
                               ReferenceDataLoader colleagueLoader, SettingsView navigator) {
        this.dataManager = dataManager;
        this.session = session;
        this.features = features;
        this.colleagueLoader = colleagueLoader;
        this.navigator = navigator;
    }

    @Override
    public void attachView(BaseListener view) {
        this.view = (ChatListener) view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void subscribe() {
        loadColleagues();
    }

    @Override
    public void unsubscribe() {
        if (listSubscription != null) {
            listSubscription.dispose();
        }
        if (refreshSubscription != null) {
            refreshSubscription.dispose();
        }
    }

    @Override
    public void loadColleagues() {
        chatEnabled = features.isDm80FeatureEnabled(Dm80Feature.Chatting);
        view.setChatEnabled(chatEnabled);
        if (listSubscription != null) {
            listSubscription.dispose();
        }
        listSubscription = Flowable.combineLatest(dataManager.getColleaguesInfo(session.getPersonnelId()),
                dataManager.getUnSeenCount().asFlowable(), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> showColleagues(pair.first, pair.second));
    }

    public final void showColleagues(RealmResults<ColleagueInfo> colleagues, RealmResults<ChatMessageUnseen> unseen) {
        if (view == null) {
            return;
        }
        List<ColleagueListItem> items = new ArrayList<>();
        for (ColleagueInfo colleague : colleagues) {
            items.add(new ColleagueListItem(colleague));
        }
        if (items.isEmpty()) {
            view.onChatEmpty();
        } else if (chatEnabled) {
            view.showChatUpdate(items, new ArrayList<>(unseen));
        } else {
            view.showChatMessages(items);
        }
    }

    @Override
    public void refresh() {
        FirmwareCallback callback = new FirmwareCallback() {
            @Override
            public void onCancel() {
                if (view != null) {
                    view.onChatLoaded();
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.onChatError();
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onChatLoaded();
                }
            }
        };
        // The same request as at login: all colleagues or those of the department.
        if (features.isDm80FeatureEnabled(Dm80Feature.LoadAllColleagues)) {
            refreshSubscription = colleagueLoader.getAllColleagues(callback);
        } else {
            refreshSubscription = colleagueLoader.getColleagues(callback);
        }
    }

    @Override
    public void onColleagueClicked(ColleagueListItem item) {
        if (chatEnabled) {
            navigator.showHint(item.personnelCode);
        } else {
            navigator.showEmail(item.personnelCode);
        }
    }
}
