/*
 * Holds a ConnectivityManager and a Context given at construction and returns those same objects
 * from its two provider methods. Neither is null-checked here; the matching factories reject a
 * null result when get is called.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Dagger module providing a connectivity manager and a context.
 */
public class EnvironmentModule {
    private ConnectivityManager mConnectivityManager;
    private final Context mContext;

    public EnvironmentModule(ConnectivityManager connectivityManager, Context context) {
        mConnectivityManager = connectivityManager;
        mContext = context;
    }

    @ApplicationScope
    public ConnectivityManager provideConnectivityManager() {
        return mConnectivityManager;
    }

    @ApplicationScope
    public Context provideContext() {
        return mContext;
    }
}
