package app.background.tasks;

import f.a.y.d_2;

import se.dravavia.tesapp.background.services.AppGcmListenerService;

/**
 * Shared stateless consumer whose callback discards whatever it is given.
 */
public final class IgnoreResultConsumer implements d_2 {

    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override
    public void a(Object o) {
        int loadMarker = AppGcmListenerService.loadMarker;
    }
}
