package app.background.tasks;

import okhttp3.ResponseBody;

import f.a.y.d_2;

import se.dravavia.tesapp.background.services.BeaconService;

public final class BeaconResponseConsumer implements d_2 {

    public static final BeaconResponseConsumer INSTANCE = new BeaconResponseConsumer();

    @Override
    public void a(Object o) {
        // Throws ClassCastException for anything that is not a ResponseBody.
        ResponseBody body = (ResponseBody) o;
        int loadMarker = BeaconService.loadMarker;
    }
}
