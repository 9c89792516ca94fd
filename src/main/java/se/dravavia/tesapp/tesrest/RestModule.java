/*
 * Builds one ServerHandler from the context and user agent at construction and returns that same
 * instance on every provideServerHandler call.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;

public class RestModule {

    private final Context mContext;
    private final String mUserAgent;
    private ServerHandler mServerHandler;

    public RestModule(Context context, String userAgent) {
        mContext = context;
        mUserAgent = userAgent;

        mServerHandler = new ServerHandler(mContext, mUserAgent);
    }

    @ApplicationScope
    public ServerHandler provideServerHandler() {
        return mServerHandler;
    }
}
