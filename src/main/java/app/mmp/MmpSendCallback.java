/*
 * Send listener for MmpConnectTask that holds a Handler and a Runnable; RetryFailedMmpTask
 * supplies the request cleanup as that Runnable.
 */
package app.mmp;

import android.os.Handler;

import app.mmp.network.MmpConnectTask;

public final class MmpSendCallback implements MmpConnectTask.SendListener {
    public final Handler handler;
    public final Runnable task;

    public MmpSendCallback(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
}
