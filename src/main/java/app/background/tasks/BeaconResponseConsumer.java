/*
 * Stateless success consumer shared through INSTANCE; it casts the received value to a
 * ResponseBody and changes no other state.
 */
package app.background.tasks;

import okhttp3.ResponseBody;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.background.services.BeaconService;

public final class BeaconResponseConsumer implements Consumer {

    public static final BeaconResponseConsumer INSTANCE = new BeaconResponseConsumer();

    @Override
    public void accept(Object o) {
        ResponseBody body = (ResponseBody) o;
        int loadMarker = BeaconService.loadMarker;
    }
}
