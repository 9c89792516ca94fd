/*
 * Builds a registration message from the given state, a detached copy of the alarms and the
 * pending list. It then either sends the message at once through MmpConnectTask, or, when the
 * message reports that it is disconnected, stores it in the failed-request Realm for
 * RetryFailedMmpTask. Only one failed request is kept. If the table already holds any row, the new
 * message is not stored and is dropped.
 */
package app.mmp;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmQuery;

import app.di.appcomponent.AppComponentImpl;

import app.mmp.network.MmpConnectTask;

import io.realm.internal.Table;
import io.realm.internal.TableQuery;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;

public final class MmpSendTask implements Runnable {
    public final Context context;
    public final MmpEvent state;
    public final List pendingList;

    public MmpSendTask(Context context, MmpEvent state, List pendingList) {
        this.context = context;
        this.state = state;
        this.pendingList = pendingList;
    }

    @Override
    public void run() {
        Context ctx = context;
        MmpEvent state = this.state;

        List pendingLst = pendingList;
        DataManager dataManager = ((AppComponentImpl) TESApp.appComponent).getDataManager();
        // The alarm list is null when the data manager is not usable, and MmpRegistrationPost
        // receives that null as it is.
        List alarmLst = dataManager.isUsable()
                ? dataManager.getDetachedCopyOfAlarms()
                : null;

        MmpRegistrationPost message = new MmpRegistrationPost(
                ctx.getApplicationContext(),
                state,
                alarmLst,
                pendingLst);

        if (message.isDisconnected()) {
            Realm dbRealm = new RealmFactory(ctx).getFailedRequestDataRealm();
            dbRealm.d();
            // Query over the table of failed requests, used to count the stored ones
            TableQuery query;
            if (!RealmQuery.s(FailedMmpRequest.class)) {
                query = null;
            } else {
                Table table = dbRealm.n.f(FailedMmpRequest.class).e;
                long nativeWhere = table.nativeWhere(table.h);
                query = new TableQuery(table.i, table, nativeWhere);
            }
            dbRealm.d();
            query.b();
            // Only an empty table takes the new message; with any stored row the Realm is just
            // closed and this message is neither saved nor sent.
            if (query.nativeCount(query.g, 0L, -1L, -1L) <= 0L) {
                // If there is no already present mmp message we accept the current one
                // Create and save our initial failed request by writing it to the realm
                dbRealm.b();
                // Each stored request gets a freshly generated random UUID string as its id.
                String id = UUID.randomUUID().toString();
                dbRealm.d();
                FailedMmpRequest request =
                        dbRealm.n0(
                                FailedMmpRequest.class,
                                id,
                                true,
                                Collections.emptyList());
                request.realmSet$mData(message.encodeMessage());
                // RetryFailedMmpTask later subtracts this millisecond save time from the current
                // time to decide between resending and discarding.
                request.d(System.currentTimeMillis());
                // Stores the same disconnected check that chose this branch.
                request.a(message.isDisconnected());
                dbRealm.l0(request);
                dbRealm.l();
                // The Realm is closed on both branches of the count check, so none stays open
                // after run.
                dbRealm.close();

                Timber.d("All connections are disconnected " +
                        "so prisiting the mmp message to be sent later");
            } else {
                dbRealm.close();
            }
        } else {
            // A connected message is encoded and handed straight to a new MmpConnectTask; nothing
            // is written to the Realm.
            new MmpConnectTask().execute(message.encodeMessage());

            Timber.d("Executing MmpMessage %s", message);
        }
    }
}
