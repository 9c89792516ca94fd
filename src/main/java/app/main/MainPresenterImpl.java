/*
 * Presenter for the main screen whose only work is polling. onStart begins a five-second interval
 * that runs DataLoadSubscriber on every tick, and onStop disposes it.
 */
package app.main;

import java.util.concurrent.TimeUnit;

import app.sync.ReferenceDataLoader;
import app.ui.callback.BaseListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class MainPresenterImpl implements MainPresenter {

    public Disposable pollSubscription;

    public ReferenceDataLoader actionHandler;

    public MainPresenterImpl(ReferenceDataLoader actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void onStart() {
        Disposable disposable = Observable.interval(5L, TimeUnit.SECONDS).doOnNext(new DataLoadSubscriber(this)).subscribe();
        pollSubscription = disposable;
    }

    @Override
    public void onStop() {
       // Requires a prior onStart, because pollSubscription is null until then; the field keeps
       // only the latest subscription.
       pollSubscription.dispose();
    }
    @Override
    public void attach(BaseListener view) {
        MainView mainView = (MainView) view;

    }

    @Override
    public void detach() {

    }
}
