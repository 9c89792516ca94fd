/*
 * Polls the server for new messages each time an intent arrives; the repeating alarm set by
 * TimerService is one sender. Every intent takes fresh dependencies from the app component.
 * Nothing is fetched when the PreferencesStore reports no connection or when nobody is logged in.
 * Otherwise the service subscribes to fetchMessages and only logs the count on success, or the
 * error on failure.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Intent;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.di.appcomponent.AppComponentImpl;
import app.alarm.MessageFetcher;
import app.session.SessionManager;
import app.prefs.PreferencesStore;
import app.sync.ReferenceDataLoader;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;

/**
 * The Request Message Service is used to poll new messages.
 */
public class RequestMessageService extends IntentService {

    public SessionManager sessionHandler;
    public PreferencesStore connectivityChecker;
    public MessageFetcher messagePoller;

    public RequestMessageService() {
        super("RequestMessageService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Timber.d("RequestMessageService is now requesting new messages!!");
        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        ReferenceDataLoader referenceDataLoader = appComponent.referenceDataLoaderProvider.get();
        // createSyncTask supplies the SessionManager used for the login check.
        sessionHandler = appComponent.createSyncTask();
        connectivityChecker = appComponent.preferencesStoreProvider.get();
        DataManager dataManager = appComponent.dataManagerProvider.get();
        messagePoller = appComponent.messageFetcherProvider.get();

        // When offline the intent ends without fetching and without a retry; the next intent tries
        // again.
        if (!connectivityChecker.isConnected()) {
            return;
        }

        if (sessionHandler.isLoggedIn()) {
            messagePoller
                    .fetchMessages()
                    .subscribe(
                            new SingleObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // Not used for anything at the moment
                                }

                                @Override
                                public void onSuccess(Object newMessages) {
                                    // The success value is cast to a raw List, and only its size
                                    // is logged.
                                    Timber.d(
                                            "Successfully polled %s new messages",
                                            ((List) newMessages).size());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failure is logged at debug level and goes no further, so
                                    // the next poll is the only retry.
                                    Timber.d(e, "Polling new messages failed");
                                }
                            });
        }
    }
}
