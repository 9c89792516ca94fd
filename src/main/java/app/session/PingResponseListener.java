/*
 * Receives schedule ping responses and hands each response's list and key to the AlarmHandler on
 * the Android main thread.
 */
package app.session;

import app.alarm3.AlarmHandler;

import java.util.List;

import se.dravavia.tesapp.tesrest.tes.SchedulePingListener;

public final class PingResponseListener implements SchedulePingListener {

    public final AlarmHandler store;

    public PingResponseListener(AlarmHandler store) {
        this.store = store;
    }

    @Override
    public final void gotResponse(List list, String key) {

        AlarmHandler store = this.store;

        // A single dummy 0 is emitted on the main thread only to carry the call there; errors go
        // to ScheduleErrorLogger and the completion and subscription callbacks do nothing.
        io.reactivex.Observable.just(0).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ListStoreConsumer(store, list, key), ScheduleErrorLogger.INSTANCE, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }
}
