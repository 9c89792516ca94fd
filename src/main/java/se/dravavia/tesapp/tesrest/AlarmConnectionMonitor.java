/*
 * Turns connection success and failure reports into connected-status callbacks for one listener,
 * allowing a few failures before it reports disconnection. A Handler posts a delayed failure
 * report when failOnNoConnectivity gets false, and a later connectionSuccess cancels it.
 */
package se.dravavia.tesapp.tesrest;

import android.os.Handler;

public class AlarmConnectionMonitor {
    private static final int TIME_BEFORE_FAIL_DUE_TO_NO_CONNECTIVITY_IN_MS = 120000;
    private static final int MAX_FAIL_COUNT = 2;

    private ConnectionListener mListener;
    private int mFailCount = 0;

    /**
     * A Handler built without a Looper binds to the creating thread's Looper, so this class must
     * be constructed on a thread that has one.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mOnConnectionFailureRunnable = () -> {
        if (mListener != null) {
            mListener.onConnectedStatusChanged(false);
        }
    };

    public interface ConnectionListener {
        void onConnectedStatusChanged(boolean state);
    }

    public void connectionFail() {
        // With MAX_FAIL_COUNT 2 the count goes 0 to 1, then 1 to 2, and the third failure reports
        // false and resets it to 0. While no listener is set, the count stays at 2.
        if (mFailCount < MAX_FAIL_COUNT) {
            mFailCount++;
        } else if (mListener != null) {
            mFailCount = 0;
            mListener.onConnectedStatusChanged(false);
        }
    }

    public void connectionSuccess() {
        if (mFailCount != 0) {
            mFailCount = 0;
        }

        if (mListener != null) {
            mListener.onConnectedStatusChanged(true);
            // Cancels a failure report still pending from failOnNoConnectivity.
            mHandler.removeCallbacks(mOnConnectionFailureRunnable);
        }
    }

    public void failOnNoConnectivity(boolean connectivity) {
        // The listener is used here without a null check, so setListener must have been called
        // first.
        if (connectivity) {
            mListener.onConnectedStatusChanged(false);
        } else {
            // The failure is reported after 120000 ms, two minutes, unless connectionSuccess
            // removes it first.
            mHandler.postDelayed(mOnConnectionFailureRunnable, TIME_BEFORE_FAIL_DUE_TO_NO_CONNECTIVITY_IN_MS);
        }
    }

    public void setListener(ConnectionListener listener) {
        mListener = listener;
    }
}
