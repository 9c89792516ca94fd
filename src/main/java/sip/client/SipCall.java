/*
 * Wraps a pjsua2 call with ringing, media routing and state reporting. onCallState starts the
 * ringtone and vibration when the call is early with a Ringing status, stops them on confirm or
 * disconnect, and passes every state change to the manager's sendCallInfo. onCallMediaState
 * connects active audio streams to the sound device, keeps video window and preview handles, then
 * notifies the manager. startRinging and stopRinging share the RingUtility's fields and lock on
 * it.
 */
package sip.client;

import android.content.Context;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallMediaInfoVector;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.VideoPreview;
import org.pjsip.pjsua2.VideoWindow;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsua2Constants;
import org.pjsip.pjsua2.pjsua_call_media_status;

import sip.client.ring.RingHandler;
import sip.client.ring.RingHandlerThread;
import sip.client.ring.RingUtility;

public class SipCall extends Call {
    /**
     * Set in onCallMediaState when an active video stream has an incoming window.
     */
    public VideoWindow mVidWin;
    public VideoPreview mVidPre;
    /**
     * When null, startRinging and stopRinging do nothing; the manager sets it before answering an
     * incoming call.
     */
    public SipClientManager.CallRinger ringer;
    public boolean sipInfoDtmf;

    public SipCall(SipAccount acc, int call_id, boolean sipInfoDtmf) {
        super(acc, call_id);
        this.sipInfoDtmf = sipInfoDtmf;
    }

    public final void startRinging() {
        SipClientManager.CallRinger callRinger = ringer;
        if (callRinger != null) {
            RingUtility ringUtility = ((SipClientManager.CallRinger) callRinger).ringUtility;
            Log.d("RingUtility", "ring()...");
            // Locking on the RingUtility keeps start and stop from interleaving their updates to
            // its thread, handler, ringtone and vibrator fields.
            synchronized (ringUtility) {
                int ringerMode = ((AudioManager) ringUtility.context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
                Context ringContext = ringUtility.context;
                Vibrator vibrator = ringUtility.vibrator;
                boolean vibrateWhenRinging = vibrator != null && vibrator.hasVibrator()
                        && Settings.System.getInt(ringContext.getContentResolver(), "vibrate_when_ringing", 0) != 0;
                // With the vibrate-when-ringing setting on, the phone vibrates in every ringer
                // mode except silent; with it off, only in vibrate mode, so normal mode with the
                // setting off gives no vibration.
                boolean shouldVibrate = vibrateWhenRinging
                        ? ringerMode != AudioManager.RINGER_MODE_SILENT
                        : ringerMode == AudioManager.RINGER_MODE_VIBRATE;
                if (shouldVibrate && vibrator != null && ringUtility.vibratorThread == null) {
                    ringUtility.continueVibrating = true;
                    ringUtility.vibratorThread = ringUtility.new VibratorThread();
                    Log.d("RingUtility", "- starting vibrator...");
                    ringUtility.vibratorThread.start();
                }
                AudioManager audioManager = (AudioManager) ringUtility.context.getSystemService(Context.AUDIO_SERVICE);
                Uri uri = Settings.System.DEFAULT_RINGTONE_URI;
                ringUtility.ringtone = RingtoneManager.getRingtone(ringUtility.context, uri);
                // Voice-call volume is raised to its maximum every time, even when the ring volume
                // is zero and no ringtone is posted.
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                if (audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
                    Log.d("RingUtility", "skipping ring because volume is zero");
                } else {
                    // Ring on a dedicated handler thread, created on first use
                    if (ringUtility.ringThread == null) {
                        ringUtility.ringThread = new RingHandlerThread("ringer");
                        ringUtility.ringHandler = new RingHandler(ringUtility, ringUtility.ringThread.looper);
                    }
                    ringUtility.ringHandler.sendEmptyMessage(1);
                }
            }
        }
    }

    public final void stopRinging() {
        SipClientManager.CallRinger callRinger = ringer;
        if (callRinger != null) {
            RingUtility ringUtility = ((SipClientManager.CallRinger) callRinger).ringUtility;
            synchronized (ringUtility) {
                Log.d("RingUtility", "stopRing()...");
                Handler ringHandler = ringUtility.ringHandler;
                if (ringHandler != null) {
                    // Pending ring messages are dropped first, then message 3 carries the current
                    // ringtone as its object, sent before the fields are cleared so the reference
                    // still reaches the handler.
                    ringHandler.removeCallbacksAndMessages(null);
                    Message message = ringUtility.ringHandler.obtainMessage(3);
                    message.obj = ringUtility.ringtone;
                    ringUtility.ringHandler.sendMessage(message);
                    // Clearing the thread and handler lets the next startRinging create a fresh
                    // pair.
                    ringUtility.ringThread = null;
                    ringUtility.ringHandler = null;
                    ringUtility.ringtone = null;
                } else {
                    Log.d("RingUtility", "- stopRing: null mRingHandler!");
                }
                if (ringUtility.vibratorThread != null) {
                    Log.d("RingUtility", "- stopRing: cleaning up vibrator thread...");
                    // The vibrator thread is signalled through continueVibrating rather than
                    // interrupted; the cancel below stops any vibration already in progress.
                    ringUtility.continueVibrating = false;
                    ringUtility.vibratorThread = null;
                }
                if (ringUtility.vibrator != null) ringUtility.vibrator.cancel();
            }
        }
    }

    @Override
    public void onCallMediaState(OnCallMediaStateParam prm){
        CallInfo ci;

        try {
            // If the call info cannot be read, the method returns without notifying the manager.
            ci = getInfo();
        } catch (Exception e) {
            return;
        }

        CallMediaInfoVector cmiv = ci.getMedia();

        for (int i = 0; i < cmiv.size(); i++) {
            CallMediaInfo cmi = cmiv.get(i);
            // Audio that is active or held by the remote side is connected both ways, capture
            // device to call and call to playback device; streams in other states stay
            // unconnected.
            if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO &&
                    (cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE ||
                            cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_REMOTE_HOLD))
            {
                try {
                    AudioMedia am = getAudioMedia(i);
                    // Connect call audio media to sound device
                    SipEndpoint.endpoint.audDevManager().getCaptureDevMedia().startTransmit(am);
                    am.startTransmit(SipEndpoint.endpoint.audDevManager().getPlaybackDevMedia());
                } catch (Exception e) {
                    System.out.println("Failed connecting media ports" + e.getMessage());
                }

            }else if (cmi.getType() == pjmedia_type.PJMEDIA_TYPE_VIDEO &&
                    cmi.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE &&
                    cmi.getVideoIncomingWindowId() != pjsua2Constants.INVALID_ID)
            {
                // Each qualifying video stream replaces the earlier handles, so the last one in
                // the media list wins.
                mVidWin = new VideoWindow(cmi.getVideoIncomingWindowId());
                mVidPre = new VideoPreview(cmi.getVideoCapDev());
            }
        }
        // The manager is notified even if no stream was connected or a connection failed.
        Message.obtain(((SipClientManager) SipEndpoint.manager).handler, SipClientManager.MSG_TYPE_CALL_MEIDA_STATE, null).sendToTarget();
    }

    @Override
    public void onCallState(OnCallStateParam prm) {
        pjsip_inv_state state;

        // Errors reading the call info are swallowed; the manager still receives the call
        // afterwards, and sendCallInfo ignores any call other than the active one.
        try {
            CallInfo ci = getInfo();
            state = ci.getState();

            if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                SipEndpoint.endpoint.utilLogWrite(3, "SipCall", dump(true, ""));
                stopRinging();
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                // Only an early state with a Ringing status starts the ringer; other early
                // responses leave it unchanged.
                if (ci.getLastStatusCode() == pjsip_status_code.PJSIP_SC_RINGING) {
                    startRinging();
                }
            } else if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                stopRinging();
            }
        } catch (Exception e) {
        }

        ((SipClientManager) SipEndpoint.manager).sendCallInfo(this);
    }
}
