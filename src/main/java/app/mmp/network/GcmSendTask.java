package app.mmp.network;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import app.logging.Logger;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Map;

import lib.collection.CompactMap;
import lib.push.PushApp;
import lib.push.messaging.OutgoingMessage;
import lib.push.messaging.PushMessaging;

public class GcmSendTask extends AsyncTask<Void, Void, String> {
    public final Bundle data;
    public final MessageState state;

    public GcmSendTask(MessageState state, Bundle data) {
        this.state = state;
        this.data = data;
    }

    @Override
    public String doInBackground(Void... params) {
        String msgId = Integer.toString(state.messageCounter.incrementAndGet());
        Logger.DEFAULT.log("messageid: %s", msgId);

        String projectId = "SENDER_ID@gcm.googleapis.com";

        synchronized (PushMessaging.class) {
            if (PushMessaging.instance == null) {
                PushMessaging.instance = new PushMessaging(FirebaseInstanceId.getInstance());
            }
        }
        Bundle extras = new Bundle();
        CompactMap<String, String> dataMap = new CompactMap<>();
        if (TextUtils.isEmpty(projectId)) {
            throw new IllegalArgumentException("Invalid to: ".concat(projectId));
        }
        extras.putString("google.to", projectId);
        extras.putString("google.message_id", msgId);
        for (String key : data.keySet()) {
            dataMap.put(key, data.getString(key));
        }
        Bundle messageBundle = new Bundle();
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            messageBundle.putString(entry.getKey(), entry.getValue());
        }
        messageBundle.putAll(extras);
        extras.remove("from");
        OutgoingMessage message = new OutgoingMessage(messageBundle);
        if (TextUtils.isEmpty(message.extras.getString("google.to"))) {
            throw new IllegalArgumentException("Missing 'to'");
        }
        PushApp app = PushApp.getDefault();
        app.checkState();
        Context context = app.context;
        // Upstream message is delivered through Google Play services
        Intent intent = new Intent("com.google.android.gcm.intent.SEND");
        Intent appIdentity = new Intent();
        appIdentity.setPackage("com.google.example.invalidpackage");
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, appIdentity, 0));
        intent.setPackage("com.google.android.gms");
        intent.putExtras(message.extras);
        context.sendOrderedBroadcast(intent, "com.google.android.gtalkservice.permission.GTALK_SERVICE");
        Logger.DEFAULT.log("After gcm.send successful, data is %s", data);
        return "Sent message ID: " + msgId;
    }

    @Override
    public void onPostExecute(String s) {
        state.sendTask = null;
        Logger.DEFAULT.log("onPostExecute: result: %s", s);
    }
}
