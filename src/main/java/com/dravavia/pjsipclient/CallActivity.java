/*
 * Shows the SIP call held by the shared client manager and keeps the screen and audio mode in step
 * with that call's state. onStart reads the active call and its info, and handleMessage takes
 * later updates posted to the handler. Both pass the info to updateCallState, which sets the texts
 * and the accept button, switches the audio mode and, on disconnect, finishes the activity. The
 * buttons answer the call, hang it up or send DTMF digits, and the disconnected flag stops hangup
 * and tone sending once the call has ended.
 */
package com.dravavia.pjsipclient;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import sip.client.DtmfSender;
import sip.client.SipCall;
import sip.client.SipClientManager;

import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.R;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_role_e;
import org.pjsip.pjsua2.pjsip_status_code;

public class CallActivity extends Activity implements Handler.Callback {

    public static final String TAG = CallActivity.class.getSimpleName();
    public AudioManager audioManager;

    public static Handler sharedHandler;

    public final Handler handler = new Handler(this);

    public SipClientManager sipManager;
    public SipCall currentCall;
    public CallInfo callInfo;

    /**
     * Set when a DISCONNECTED state arrives or after a successful hangup; once true, hangupCall
     * skips the hangup and sendDtfmTone sends nothing.
     */
    public boolean disconnected;

    public TextView remoteUriView;
    public TextView stateView;
    public ImageButton acceptButton;

    @Override
    public void onBackPressed() {
        // The default back action closes the screen but does not touch the call, so an active call
        // keeps running and only the toast says so.
        super.onBackPressed();

        if (currentCall != null && currentCall.isActive()) {
            Toast.makeText(this, "Active call put in background", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);

        remoteUriView = (TextView) findViewById(R.id.callerUri);
        stateView = (TextView) findViewById(R.id.callState);
        acceptButton = (ImageButton) this.findViewById(R.id.button_accept);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Static, so code outside the activity can post call updates. Each new instance replaces
        // it and onDestroy clears it.
        sharedHandler = handler;
    }

    @Override
    protected void onDestroy() {
        // Clear the static handler only if it is still this instance's, since a newer instance may
        // already have replaced it.
        if (sharedHandler == handler) {
            sharedHandler = null;
        }
        // Drops pending updates so that none reach updateCallState after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        sipManager = SipClientManager.getInstance(getApplicationContext(), false);
        currentCall = sipManager.activeCall;

        if (currentCall != null) {
            try {
                callInfo = currentCall.getInfo();
                updateCallState(callInfo);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        } else {
            // With no active call, the field is passed as it stands; on a fresh instance it is
            // null, which shows the disconnected state.
            updateCallState(callInfo);
        }
    }

    public final void updateCallState(CallInfo callInfo) {

        String state;
        // A null info means there is no call: show disconnected and return before the remote URI
        // is read.
        if (callInfo == null) {
            acceptButton.setVisibility(View.GONE);
            stateView.setText(R.string.call_state_disconnected);
            return;
        } else {
            // An outgoing call (UAC) has nothing to accept, so the button goes away in every
            // state.
            if (callInfo.getRole() == pjsip_role_e.PJSIP_ROLE_UAC) {
                acceptButton.setVisibility(View.GONE);
            }
            // The comparison uses the numeric order of the invite states, so any state before
            // CONFIRMED is still being set up; incoming calls (UAS) show the incoming text,
            // outgoing ones show pjsua's own state text.
            if (callInfo.getState().swigValue() < pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED.swigValue()) {
                if (callInfo.getRole() == pjsip_role_e.PJSIP_ROLE_UAS) {
                    state = getString(R.string.call_state_incoming);
                } else {
                    state = callInfo.getStateText();
                }
            } else if (callInfo.getState().swigValue() >= pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED.swigValue()) {
                acceptButton.setVisibility(View.GONE);
                state = callInfo.getStateText();
                if (callInfo.getState() == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                    state = getString(R.string.call_state_confirmed);
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                } else if (callInfo.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                    state = getString(R.string.call_state_disconnected);
                    disconnected = true;
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    // finish() does not return from this method, so the URI and state texts below
                    // are still set.
                    finish();
                }
            } else {
                state = "";
            }
        }
        remoteUriView.setText(callInfo.getRemoteUri());
        stateView.setText(state);
    }

    /**
     * Answers with 200 OK; the button is hidden even if answer throws.
     */
    public void acceptCall(View view) {
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(pjsip_status_code.PJSIP_SC_OK);

        try {
            currentCall.answer(prm);
        } catch (Exception e) {
            Log.e(TAG, "error when accepting call", e);
        }
        view.setVisibility(View.GONE);
    }

    public void hangupCall(View view) {
        if (!disconnected) {
            try {
                // A "0" digit is sent before the manager hangs up; if either call throws,
                // disconnected stays false and the audio mode is unchanged, yet the activity still
                // finishes.
                DtmfSender.sendDtmf(currentCall, callInfo, "0");
                sipManager.hangupCall();
                disconnected = true;
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } catch (Exception e) {
                Log.e(TAG, "Error while hanging up a call", e);
            }
        }
        stateView.setText(getString(R.string.call_state_disconnected));
        finish();
    }

    public void sendDtfmTone(View view) {
        if (currentCall != null) {
            try {
                if (!disconnected) {
                    // The digit is the pressed view's text, so a key labelled "5" sends "5"; the
                    // view must be a TextView.
                    CharSequence csTone = ((TextView) view).getText();
                    DtmfSender.sendDtmf(currentCall, callInfo, csTone.toString());
                }
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean handled = false;
        // 2: call state update carrying a CallInfo
        if (message.what == 2) {
            CallInfo callInfo = (CallInfo) message.obj;
            // Stored so that hangupCall and sendDtfmTone use the latest info.
            this.callInfo = callInfo;
            updateCallState(callInfo);
            handled = true;
        }
        // Messages with any other code are reported as not handled.
        return handled;
    }
}
