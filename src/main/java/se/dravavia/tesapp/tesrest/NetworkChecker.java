package se.dravavia.tesapp.tesrest;

import f.a.m_2;
import f.a.x.b_2;
import f.a.z.e.e.b0;
import f.a.z.e.e.n_2;

import java.util.concurrent.TimeUnit;

import app.connection.NoOpConsumer;
import app.connection.NoOpErrorConsumer;
import app.connection.NoOpResultConsumer;
import app.connection.NoOpSuccessConsumer;
import app.connection.SchedulePingErrorLogger;
import app.connection.SilentErrorConsumer;

import p.a.a;

import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * Waits for pushes. When none arrive within twice the keep-alive interval, it periodically
 * switches to Wi‑Fi and pings, falling back to mobile on failure. Once disposed, it cannot be
 * restarted.
 */
public class NetworkChecker {
    private static final long NETWORK_SWITCH_DELAY_SECONDS = 2;

    private static final long INITIAL_DELAY_SECONDS = 0;

    private final ServerHandler mServerHandler;

    // The push notification timeout keeper
    private b_2 mPingSubscription;

    // The periodic network switch
    private b_2 mWifiCheckSubscription;

    private boolean mDisposed = false;

    public NetworkChecker(ServerHandler serverHandler) {
        this.mServerHandler = serverHandler;
    }

    /**
     * Runs only from onPushTimeout. It is synchronized with stopNetworkChecker so the two
     * subscription fields are never replaced mid-stop.
     */
    private synchronized void startNetworkChecker() {
        // Disposed so terminate the switch
        if (mDisposed) {
            return;
        }

        a.d_4.a("Starting network checker", new Object[0]);

        // Periodic switch, retried indefinitely on error
        mWifiCheckSubscription = new b0<>(
                m_2.p(
                        INITIAL_DELAY_SECONDS,
                        mServerHandler.getKeepAliveInterval(),
                        TimeUnit.SECONDS, f.a.b0.a.a_4
                ),
                Long.MAX_VALUE,
                f.a.z.b.a.f
        )
                .z(
                        this::onSwitchInterval,
                        f.a.z.b.a.e,
                        f.a.z.b.a.c,
                        f.a.z.b.a.d_4
                );
    }


    /**
     * Cancels both the periodic switch and the push timeout. Fields are nulled so a second call
     * does nothing.
     */
    private synchronized void stopNetworkChecker() {
        a.d_4.a("Stopping network checker", new Object[0]);
        if (mWifiCheckSubscription != null) {
            mWifiCheckSubscription.b();
            mWifiCheckSubscription = null;
        }

        if (mPingSubscription != null) {
            mPingSubscription.b();
            mPingSubscription = null;
        }
    }

    /**
     * Once disposed, this path never reaches switchNetwork and never creates a ping subscription.
     */
    private synchronized m_2 switchAndPing(Connection.Transport transport) {
        if (!mDisposed) {
            return m_2
                    .r(0)
                    .i(
                            i -> mServerHandler.switchNetwork(transport),
                            f.a.z.b.a.d_4,
                            f.a.z.b.a.c,
                            f.a.z.b.a.c
                    )
                    .f(NETWORK_SWITCH_DELAY_SECONDS, TimeUnit.SECONDS)
                    .s(this::createPingSubscription);
        }

        return n_2.e;
    }

    /**
     * The Wi‑Fi attempt failed, so it tries mobile. Errors here are swallowed, so there is no
     * further fallback.
     */
    public void onCheckFailed(Object o) {
        a.d_4.a("Network check failed", new Object[0]);
        switchAndPing(Connection.Transport.MOBILE)
                .z(
                        NoOpResultConsumer.INSTANCE,
                        NoOpErrorConsumer.INSTANCE,
                        f.a.z.b.a.c,
                        f.a.z.b.a.d_4
                );
    }

    /**
     * Each tick tries Wi‑Fi first. Its errors are routed to onCheckFailed.
     */
    public void onSwitchInterval(Long o) {
        a.d_4.a("Switching network on interval", new Object[0]);
        switchAndPing(Connection.Transport.WIFI).z(
                NoOpConsumer.INSTANCE,
                this::onCheckFailed,
                f.a.z.b.a.c,
                f.a.z.b.a.d_4
        );
    }

    public void onPushTimeout(Long o) {
        a.d_4.a("Network check push timeout!", new Object[0]);
        // No push arrived in time, so active checking begins. startNetworkChecker ignores this
        // after dispose.
        startNetworkChecker();
    }

    public synchronized void dispose() {
        // The flag is set before stopping, so later restartPushTimeout or startNetworkChecker
        // calls return early.
        mDisposed = true;
        stopNetworkChecker();
    }

    public b_2 createPingSubscription(Integer ignored) {
        return
                mServerHandler.pingFromScheduleDm80()
                        .k(
                                NoOpSuccessConsumer.INSTANCE,
                                SchedulePingErrorLogger.INSTANCE,
                                f.a.z.b.a.c,
                                f.a.z.e.b.n_2.INSTANCE
                        );
    }

    /**
     * Called when a push arrives. It stops any running check and rearms a single timeout.
     */
    public synchronized void restartPushTimeout() {
        if (mDisposed) {
            return;
        }
        a.d_4.a("Restarting timeout", new Object[0]);
        // Stopping first leaves at most one timeout pending and ends periodic switching while
        // pushes still arrive.
        stopNetworkChecker();
        // The timeout is twice the keep-alive interval, e.g. a 30 s interval gives 60 s before
        // onPushTimeout.
        mPingSubscription =
                m_2
                        .D(
                                mServerHandler.getKeepAliveInterval() * 2,
                                TimeUnit.SECONDS
                        )
                        .z(
                                this::onPushTimeout,
                                SilentErrorConsumer.INSTANCE,
                                f.a.z.b.a.c,
                                f.a.z.b.a.d_4
                        );
    }

}
