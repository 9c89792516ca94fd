package app.mmp.network;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicInteger;

public class MessageState {
    public AtomicInteger messageCounter = new AtomicInteger();
    public AsyncTask<Void, Void, String> sendTask;
}
