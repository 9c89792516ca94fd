package se.dravavia.tesapp.background.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import se.dravavia.tesapp.background.services.NetworkInfoService;

/**
 * Starts the NetworkInfoService on each change of connectivity, which logs the network and sends
 * the connection state on. TESAppService registers it while it runs, since a receiver in the
 * manifest no longer gets connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            context.startService(new Intent(context, NetworkInfoService.class));
        }
    }
}
