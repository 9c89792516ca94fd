package se.dravavia.tesapp;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's networks name their type as a device's do ("WIFI", "MOBILE"); Robolectric's have no
 * name.
 */
@Implements(NetworkInfo.class)
public class DeviceNetwork extends ShadowNetworkInfo {
    @Implementation
    protected String getTypeName() {
        return ConnectivityManager.getNetworkTypeName(getType());
    }
}
