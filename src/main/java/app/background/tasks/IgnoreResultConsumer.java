/*
 * Stateless consumer shared through INSTANCE whose accept ignores the value it gets, reading only
 * a static field of AppGcmListenerService.
 */
package app.background.tasks;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.background.services.AppGcmListenerService;

public final class IgnoreResultConsumer implements Consumer {

    public static final IgnoreResultConsumer INSTANCE = new IgnoreResultConsumer();

    @Override
    public void accept(Object o) {
        int loadMarker = AppGcmListenerService.loadMarker;
    }
}
