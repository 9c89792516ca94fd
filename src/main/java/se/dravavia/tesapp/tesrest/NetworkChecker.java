/*
 * Watches for push timeouts and, when one occurs, periodically switches the server handler to
 * Wi-Fi and pings, retrying over mobile when the Wi-Fi chain errors. restartPushTimeout stops any
 * running checks and arms a timer of twice the keep-alive interval. If that timer fires,
 * onPushTimeout starts an interval that switches and pings on each tick. Both running
 * subscriptions live in two Disposable fields touched under the object's lock, and dispose sets a
 * flag after which start, restart and switch do nothing.
 */
package se.dravavia.tesapp.tesrest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import app.connection.NoOpConsumer;
import app.connection.NoOpErrorConsumer;
import app.connection.NoOpResultConsumer;
import app.connection.NoOpSuccessConsumer;
import app.connection.SchedulePingErrorLogger;
import app.connection.SilentErrorConsumer;

import timber.log.Timber;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public class NetworkChecker {
    private static final long NETWORK_SWITCH_DELAY_SECONDS = 2;

    private static final long INITIAL_DELAY_SECONDS = 0;

    private final ServerHandler mServerHandler;

    // The push notification timeout keeper
    private Disposable mPingSubscription;

    // The periodic network switch
    private Disposable mWifiCheckSubscription;

    /**
     * Once set by dispose it is never cleared, so the checker cannot be restarted afterwards.
     */
    private boolean mDisposed = false;

    public NetworkChecker(ServerHandler serverHandler) {
        this.mServerHandler = serverHandler;
    }

    /**
     * The initial delay of 0 makes the first switch happen at once, followed by one every
     * keep-alive interval in seconds on the computation scheduler. retry resubscribes the interval
     * on any error, so the switching does not end on its own.
     */
    private synchronized void startNetworkChecker() {
        // Disposed so terminate the switch
        if (mDisposed) {
            return;
        }

        Timber.d("Starting network checker", new Object[0]);

        // Periodic switch, retried indefinitely on error
        mWifiCheckSubscription = Observable.interval(
                        INITIAL_DELAY_SECONDS,
                        mServerHandler.getKeepAliveInterval(),
                        TimeUnit.SECONDS, Schedulers.computation()
                )
                .retry()
                .subscribe(
                        this::onSwitchInterval,
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }


    /**
     * Disposes both subscriptions and clears the fields so a repeated call does nothing more.
     * mDisposed is left alone, so checks can be started again.
     */
    private synchronized void stopNetworkChecker() {
        Timber.d("Stopping network checker", new Object[0]);
        if (mWifiCheckSubscription != null) {
            mWifiCheckSubscription.dispose();
            mWifiCheckSubscription = null;
        }

        if (mPingSubscription != null) {
            mPingSubscription.dispose();
            mPingSubscription = null;
        }
    }

    /**
     * Builds but does not start a chain that switches the transport, waits
     * NETWORK_SWITCH_DELAY_SECONDS (2 s), then starts a ping and emits its Disposable. mDisposed
     * is checked when the chain is built, not when it later runs. After dispose, an empty
     * observable is returned, which completes without switching.
     */
    private synchronized Observable switchAndPing(Connection.Transport transport) {
        if (!mDisposed) {
            return Observable
                    .just(0)
                    .doOnNext(
                            i -> mServerHandler.switchNetwork(transport)
                    )
                    .delay(NETWORK_SWITCH_DELAY_SECONDS, TimeUnit.SECONDS)
                    .map(this::createPingSubscription);
        }

        return Observable.empty();
    }

    /**
     * Error handler for the Wi-Fi attempt: it runs the same switch and ping over mobile and
     * ignores that attempt's result and errors.
     */
    public void onCheckFailed(Object o) {
        Timber.d("Network check failed", new Object[0]);
        switchAndPing(Connection.Transport.MOBILE)
                .subscribe(
                        NoOpResultConsumer.INSTANCE,
                        NoOpErrorConsumer.INSTANCE,
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    /**
     * Runs on each interval tick: it tries Wi-Fi first and sends any error to onCheckFailed.
     */
    public void onSwitchInterval(Long o) {
        Timber.d("Switching network on interval", new Object[0]);
        switchAndPing(Connection.Transport.WIFI).subscribe(
                NoOpConsumer.INSTANCE,
                this::onCheckFailed,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
        );
    }

    /**
     * Fires when the timer armed by restartPushTimeout runs out without being restarted, and
     * begins the periodic switching.
     */
    public void onPushTimeout(Long o) {
        Timber.d("Network check push timeout!", new Object[0]);
        startNetworkChecker();
    }

    /**
     * The flag is set before stopping, under the same lock as restartPushTimeout, so a waiting
     * restart sees it and returns.
     */
    public synchronized void dispose() {
        mDisposed = true;
        stopNetworkChecker();
    }

    /**
     * The fourth argument requests an unbounded number of items from the ping source. The returned
     * Disposable is emitted by switchAndPing's chain and is not kept in mPingSubscription.
     */
    public Disposable createPingSubscription(Integer ignored) {
        return
                mServerHandler.pingFromScheduleDm80()
                        .subscribe(
                                NoOpSuccessConsumer.INSTANCE,
                                SchedulePingErrorLogger.INSTANCE,
                                Functions.EMPTY_ACTION,
                                io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE
                        );
    }

    /**
     * Each call pushes the timeout back: it stops the periodic switching and any pending timer,
     * then arms a new one. For example, a 30 s keep-alive interval gives a 60 s timeout.
     */
    public synchronized void restartPushTimeout() {
        if (mDisposed) {
            return;
        }
        Timber.d("Restarting timeout", new Object[0]);
        stopNetworkChecker();
        // This field holds the timeout timer rather than a ping, so stopNetworkChecker cancels the
        // timer.
        mPingSubscription =
                Observable
                        .timer(
                                mServerHandler.getKeepAliveInterval() * 2,
                                TimeUnit.SECONDS
                        )
                        .subscribe(
                                this::onPushTimeout,
                                SilentErrorConsumer.INSTANCE,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer()
                        );
    }

}
