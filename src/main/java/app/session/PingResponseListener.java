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

        // The single emitted 0 only triggers ListStoreConsumer with the list and key. Failures go
        // to ScheduleErrorLogger.
        f.a.m_2.r(0).B(f.a.w.a.a.a()).z(new ListStoreConsumer(store, list, key), ScheduleErrorLogger.INSTANCE, f.a.z.b.a.c, f.a.z.b.a.d_4);
    }
}
