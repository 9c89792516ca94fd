package app.mmp.network;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import app.logging.Logger;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

import com.google.firebase.messaging.RemoteMessage;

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

        RemoteMessage.Builder message = new RemoteMessage.Builder(projectId);
        message.setMessageId(msgId);
        for (String key : data.keySet()) {
            message.addData(key, data.getString(key));
        }
        // Upstream message is delivered through Google Play services
        FirebaseMessaging.getInstance().send(message.build());
        Logger.DEFAULT.log("After gcm.send successful, data is %s", data);
        return "Sent message ID: " + msgId;
    }

    @Override
    public void onPostExecute(String s) {
        state.sendTask = null;
        Logger.DEFAULT.log("onPostExecute: result: %s", s);
    }
}
