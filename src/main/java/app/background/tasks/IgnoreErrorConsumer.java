package app.background.tasks;

import f.a.y.d_2;

import se.dravavia.tesapp.background.services.AppGcmListenerService;

/**
 * Shared stateless consumer whose callback discards whatever it is given.
 */
public final class IgnoreErrorConsumer implements d_2 {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public void a(Object o) {
        int loadMarker = AppGcmListenerService.loadMarker;
    }
}
