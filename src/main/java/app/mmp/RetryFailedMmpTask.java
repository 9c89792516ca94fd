/*
 * Resends or discards one stored failed request. The Realm opened here goes with the request into
 * MmpRequestCleanup, which deletes the row and closes the Realm. The cleanup is given to
 * MmpSendCallback when the message is sent, and it runs at once when the message is discarded.
 * With no stored request, the Realm is closed directly.
 */
package app.mmp;

import android.content.Context;
import android.os.Handler;

import io.realm.Realm;
import io.realm.RealmQuery;

import app.mmp.network.MmpConnectTask;

import timber.log.Timber;

import se.dravavia.tesapp.data.realm.RealmFactory;

public final class RetryFailedMmpTask implements Runnable {
    public final Context context;
    public final Handler handler;

    public RetryFailedMmpTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        Realm dbRealm = new RealmFactory(context).getFailedRequestDataRealm();
        dbRealm.d();
        RealmQuery<FailedMmpRequest> query =
                new RealmQuery<>(dbRealm, FailedMmpRequest.class);
        FailedMmpRequest request = query.p();
        if (request != null) {
            MmpRequestCleanup cleanupTask = new MmpRequestCleanup(request, dbRealm);
            MmpConnectTask mmpConnectTask = new MmpConnectTask();
            mmpConnectTask.listener = new MmpSendCallback(handler, cleanupTask);
            // Whole seconds since the save, by integer division: 999 ms gives 0 and the request is
            // discarded, while 1500 ms gives 1 and it is resent.
            long lastSend = (System.currentTimeMillis() - request.p()) / 1000;
            if(lastSend > 0){
                try {
                    mmpConnectTask.execute(request.realmGet$mData());
                } catch (RuntimeException e) {
                    dbRealm.close();
                    throw e;
                }

                Timber.d("Sending failed mmp message");
            } else{
                //Disconnection was for less than an second discareded it
                cleanupTask.run();

                Timber.d("Disconnection was for less than a second" +
                        " so we discarding mmp prisisted request");
            }
        } else {
            dbRealm.close();
        }
    }
}
