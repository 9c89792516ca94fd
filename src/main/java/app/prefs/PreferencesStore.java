package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import timber.log.Timber;

/**
 * The device's network as the app sees it: whether a network is up, bringing the mobile network
 * up again, and when the last push and the last server activity arrived (kept in preferences).
 */
public class PreferencesStore {
    public final Context context;
    public final SharedPreferences mPreferences;
    public ConnectivityManager.NetworkCallback mobileCallback;

    public PreferencesStore(Context context) {
        this.context = context;
        this.mPreferences = context.getSharedPreferences("NETWORK_PREF", Context.MODE_PRIVATE);
    }

    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
    }

    /**
     * @return Whether a network is available to connect over, connected or not yet
     */
    public boolean isAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * @return Whether the active network is connected
     */
    public boolean isConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks the system for the mobile network with internet access. A request made earlier is
     * replaced, so at most one is held.
     */
    public synchronized void connect() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        if (mobileCallback != null) {
            connectivityManager.unregisterNetworkCallback(mobileCallback);
        }
        mobileCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Timber.i("Mobile network available: %s", network);
            }

            @Override
            public void onLost(Network network) {
                Timber.i("Mobile network lost: %s", network);
            }
        };
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.requestNetwork(request, mobileCallback);
    }

    /**
     * Notes whether a valid session is open, as the app found it at start.
     */
    public void setSessionActive(boolean active) {
        mPreferences.edit().putBoolean("SESSION_ACTIVE", active).apply();
    }

    /**
     * Notes the time a push arrived from the server.
     */
    public void recordPush() {
        long now = System.currentTimeMillis();
        mPreferences.edit().putLong("LAST_PUSH", now).putLong("LAST_ACTIVITY", now).apply();
    }

    /**
     * Notes the time the server was last heard from, for a push that is no real message.
     */
    public void recordActivity() {
        mPreferences.edit().putLong("LAST_ACTIVITY", System.currentTimeMillis()).apply();
    }
}
