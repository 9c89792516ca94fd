package sip.client;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dravavia.pjsipclient.CallActivity;

import java.util.ArrayList;
import java.util.List;

import support.logging.core.Logger2;

import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.IpChangeParam;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pj_log_decoration;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsip_status_code;
import org.pjsip.pjsua2.pjsip_transport_type_e;

import sip.client.ring.RingUtility;
import sip.util.AccountFactory;

/*
Lightweight wrapper for PJSIP SDK with simplified features
 */
public class SipClientManager implements Handler.Callback {

    public static final String TAG = SipClientManager.class.getSimpleName();
    /**
     * Singleton pattern
     */
    public static SipClientManager instance = null;
    public final Context context;

    /**
     * The endPoint of pjsip
     */
    public static SipEndpoint sipEndpoint = null;
    public static SipAccount account = null;
    public final NetworkChangeCallback networkCallback;
    /**
     * Bound to the looper of the thread that builds the manager. All SIP callbacks are posted here
     * and handled on that thread.
     */
    public final Handler handler = new Handler(this);
    public SipCall activeCall = null;
    public final List<CallStateListener> listeners;

    /**
     * Message types handled by the SIP event handler
     */
    public static final int MSG_TYPE_CHANGE_STATE = 0;
    public static final int MSG_TYPE_INCOMING_CALL = 1;
    /**
     * MSG_TYPE_CALL_STATE and MSG_TYPE_CALL_MEIDA_STATE are forwarded unchanged to CallActivity's
     * handler, so both sides must use the same values.
     */
    public static final int MSG_TYPE_CALL_STATE = 2;
    public static final int MSG_TYPE_REG_STATE = 3;
    public static final int MSG_TYPE_CALL_INFO = 4;
    public static final int MSG_TYPE_CALL_MEIDA_STATE = 5;
    public static final int MSG_TYPE_CHANGE_NETWORK = 6;

    /**
     * Builds the endpoint, its transports and the network callback. A failed libCreate or libInit
     * still returns a manager, just without a started library.
     */
    public SipClientManager(final Context context, boolean enableTcp) {
        Logger2.i("Get a SipClientManager instance", new Object[0]);
        sipEndpoint = new SipEndpoint();
        // Callbacks find the manager through SipEndpoint.manager, so it is set before the library
        // is created.
        SipEndpoint.manager = this;
        // Endpoint setup stops at the first failing library call
        initEndpoint:
        {
            try {
                SipEndpoint.endpoint.libCreate();
            } catch (Exception ex) {
                // Leaving the block skips the rest of the library setup. Listeners and network
                // registration below still run.
                break initEndpoint;
            }

            // Override log level setting to capture maximum log level
            sipEndpoint.transportConfig.setPort(6000);
            sipEndpoint.epConfig.getLogConfig().setLevel(5);
            sipEndpoint.epConfig.getLogConfig().setConsoleLevel(5);

            // Set log config.
            LogConfig log_cfg = sipEndpoint.epConfig.getLogConfig();
            sipEndpoint.logWriter = new PjLogWriter();
            log_cfg.setWriter(sipEndpoint.logWriter);
            // Strips CR and newline from the decoration, so log entries reach PjLogWriter without
            // trailing line breaks.
            log_cfg.setDecor(log_cfg.getDecor() & ~(pj_log_decoration.PJ_LOG_HAS_CR.swigValue() |
                    pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()));

            // Set ua config.
            UaConfig ua_cfg = sipEndpoint.epConfig.getUaConfig();
            // The library may hold up to 8 calls, although the manager keeps only one activeCall.
            ua_cfg.setMaxCalls(8);
            ua_cfg.setUserAgent("Pjsua2 Android " + SipEndpoint.endpoint.libVersion().getFull());

            // Init endPoint.
            try {
                SipEndpoint.endpoint.libInit(sipEndpoint.epConfig);
            } catch (Exception ex) {
                break initEndpoint;
            }

            // Transport UDP
            try {
                // A failed transport is printed and does not stop the others or libStart.
                SipEndpoint.endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, sipEndpoint.transportConfig);
            } catch (Exception ex) {
                System.out.println(ex);
            }

            if (enableTcp) {
                // Transport TCP
                try {
                    SipEndpoint.endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, sipEndpoint.transportConfig);
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }

            // Transport TLS on port 6000 + 1
            try {
                sipEndpoint.transportConfig.setPort(6000 + 1);
                SipEndpoint.endpoint.transportCreate(pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, sipEndpoint.transportConfig);
            } catch (Exception ex) {
                System.out.println(ex);
            }

            // Restore last transport port
            sipEndpoint.transportConfig.setPort(6000);

            // Start pjsua.
            try {
                // A libStart failure is ignored silently.
                SipEndpoint.endpoint.libStart();
            } catch (Exception ex) {
            }
        }

        listeners = new ArrayList<>();
        // The application context is kept, so the long-lived singleton never holds an Activity.
        this.context = context.getApplicationContext();

        // Register for network connectivity change
        networkCallback = new NetworkChangeCallback();
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Matches networks with either cellular or Wi-Fi transport. onAvailable also fires for
            // networks already up at registration, so an IP change is handled at startup too.
            final NetworkRequest.Builder builder = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        }
    }

    /**
     * Returns the single instance, creating it on first use
     */
    public static synchronized SipClientManager getInstance(Context context, boolean enableTcp) {
        // A null context returns the current instance, which may still be null. enableTcp only
        // matters on the first creation.
        if (context != null && instance == null) {
            instance = new SipClientManager(context, enableTcp);
        }
        return instance;
    }

    /**
     * Hangs up first so listeners hear the call end before the account is shut down and deleted.
     */
    public void unregister() {
        hangupCall();
        if (account != null) {
            account.shutdown();
            account.delete();
            sipEndpoint.accounts.remove(account);
        }
        account = null;
    }

    /**
     * Register an SIP account with the provided username, password and server address
     *
     * @param username Username for the SIP account
     * @param password Password for the SIP account
     * @param serverIp Server address
     */
    public synchronized void register(String username, String password, String serverIp, boolean sipInfoDtmf) {

        // Check if username and server address are not empty, should not proceed if these are empty
        if (username.isEmpty() || serverIp.isEmpty()) {
            throw new IllegalArgumentException("user name or server address values are missing");
        }

        // An existing account is kept. Calling register again with other credentials has no effect
        // until unregister.
        if (account == null) {
            account = AccountFactory.createAccount(username, password, serverIp, sipInfoDtmf);
        }
    }

    /**
     * Listeners always get onCallEnded, even when there was no active call.
     */
    public void hangupCall() {
        if (activeCall != null) {
            try {
                CallOpParam param = new CallOpParam();
                // The call is ended with 603 Decline.
                param.setStatusCode(pjsip_status_code.PJSIP_SC_DECLINE);
                activeCall.hangup(param);
                activeCall.delete();
            } catch (Exception e) {
                // catch errors
                Log.e(DtmfSender.TAG, "Error while hanging up a call", e);
            }
        }
        notifyCallEnded();

        // Reset active call
        activeCall = null;
    }

    public void makeCall(String user, String serverAddress, boolean sipInfoDtmf) {
        String sipAddress = "sip:" + user + "@" + serverAddress;
        // Check if SIP User Agent has active call before making a new call
        boolean hasActiveCall = (activeCall != null && activeCall.isActive());
        if (hasActiveCall) {
            // Terminate the on-going call, only one call should be allowed at a time
            hangupCall();
        }

        // Create and initiate a new outgoing call
        SipCall activeCall = new SipCall(account, -1, sipInfoDtmf);
        CallOpParam prm = new CallOpParam(true); // use default call settings

        try {
            activeCall.makeCall(sipAddress, prm);
        } catch (Exception e) {
            activeCall.delete();
            return;
        }

        // Set call as active call
        this.activeCall = activeCall;

        startCallActivity();
    }

    /**
     * Starts the library, for a manager whose library start failed or was not reached when it was
     * built. A library that already runs is left as it is.
     */
    public void start() {
        if (SipEndpoint.endpoint == null) {
            return;
        }
        try {
            SipEndpoint.endpoint.libStart();
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Registers the user's account after a login. An account of another user or server is
     * unregistered first, so the settings of this login apply.
     */
    public synchronized void connect(String username, String password, String serverIp, boolean sipInfoDtmf) {
        if (account != null && !("sip:" + username + "@" + serverIp).equals(account.config.getIdUri())) {
            unregister();
        }
        register(username, password, serverIp, sipInfoDtmf);
    }

    /**
     * Ends the call and unregisters the account, at logout.
     */
    public void disconnect() {
        unregister();
    }

    /**
     * Calls a number on the SIP server, as makeCall does.
     */
    public void startCall(String number, String serverAddress, boolean sipInfoDtmf) {
        makeCall(number, serverAddress, sipInfoDtmf);
    }

    public void sendCallInfo(SipCall sipCall) {
        // Info for any call other than the active one is dropped, matched by call id.
        if (this.activeCall != null && sipCall.getId() == this.activeCall.getId()) {
            CallInfo ci = null;
            try {
                ci = sipCall.getInfo();
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }

            if (ci == null) return;
            // Posted rather than handled here, so call state is processed on the handler thread.
            Message.obtain(handler, MSG_TYPE_CALL_STATE, ci).sendToTarget();
        }
    }

    public final void notifyCallEnded() {
        // notify each listener
        for (CallStateListener listener : listeners) {
            listener.onCallEnded();
        }
    }

    public void startCallActivity() {
        Intent intent = new Intent(context, CallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message m) {

        // Destroys the library and kills the process. Nothing after killProcess runs, and the
        // endpoint stays null for anything else still running.
        if (m.what == MSG_TYPE_CHANGE_STATE) {
            // Destroy the endpoint and end the process
            Runtime.getRuntime().gc();
            try {
                SipEndpoint.endpoint.libDestroy();
            } catch (Exception e) {
            }
            SipEndpoint.endpoint.delete();
            SipEndpoint.endpoint = null;
            Runtime.getRuntime().gc();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (m.what == MSG_TYPE_CALL_STATE) {
            // Handle call info event
            CallInfo ci = (CallInfo) m.obj;

            // Notify appropriate UI call event
            if (activeCall == null || ci == null || ci.getId() != activeCall.getId()) {
                // call info was from a no longer active call
                System.out.println("Call state event received, but call info is invalid");
                return true;
            }
            if (CallActivity.sharedHandler != null)
                Message.obtain(CallActivity.sharedHandler, MSG_TYPE_CALL_STATE, ci).sendToTarget();

            // On disconnect, the native call is deleted and activeCall cleared before listeners
            // are told the call ended.
            if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                for (CallStateListener listener : listeners) {
                    listener.onCallConnected();
                }
            } else if (ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
                activeCall.delete();
                activeCall = null;
                notifyCallEnded();
            }
        } else if (m.what == MSG_TYPE_CALL_MEIDA_STATE) {
            if (CallActivity.sharedHandler != null)
                Message.obtain(CallActivity.sharedHandler, MSG_TYPE_CALL_MEIDA_STATE, null).sendToTarget();
        } else if (m.what == MSG_TYPE_CALL_INFO) {
            sendCallInfo(activeCall);
        } else if (m.what == MSG_TYPE_REG_STATE) {
            String msg_str = (String) m.obj;
            Log.d(TAG, msg_str);
        } else if (m.what == MSG_TYPE_INCOMING_CALL) {
            SipCall sipCall = (SipCall) m.obj;
            CallOpParam prm = new CallOpParam();
            // Only one call at a time. A new incoming call gets 486 Busy Here and is deleted.
            if (this.activeCall != null) {
                // We only allow single call at a time, respond with Busy Here if there is an active call
                prm.setStatusCode(pjsip_status_code.PJSIP_SC_BUSY_HERE);
                try {
                    sipCall.hangup(prm);
                } catch (Exception e) {
                    Log.d(TAG, e.toString());
                }
                sipCall.delete();
                return true;
            } else {
                // Respond with ringing
                prm.setStatusCode(pjsip_status_code.PJSIP_SC_RINGING);

            }
            // Initiate ringing
            try {
                // The ringer is attached before answer sends 180. The resulting early-state
                // callback needs it to start ringing.
                RingUtility ringUtility = new RingUtility(context);
                sipCall.ringer = new CallRinger(ringUtility);
                sipCall.answer(prm);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }

            // The call becomes active even if answer threw.
            this.activeCall = sipCall;
            for (CallStateListener listener : listeners) {
                listener.onIncomingCall();
            }

            startCallActivity();
        } else if (m.what == MSG_TYPE_CHANGE_NETWORK) {
            if (sipEndpoint != null) {
                try {
                    System.out.println("Network change detected");
                    IpChangeParam param = new IpChangeParam();
                    // Lets the library adjust its transports to the new network. Failures are only
                    // printed.
                    SipEndpoint.endpoint.handleIpChange(param);
                } catch (Exception e) {
                    System.out.println(e);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Ringer of an incoming call, backed by its RingUtility
     */
    public static class CallRinger {
        public final RingUtility ringUtility;

        CallRinger(RingUtility ringUtility) {
            this.ringUtility = ringUtility;
        }
    }

    public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            // The callback runs on a ConnectivityManager thread. Posting moves the work onto the
            // handler thread.
            Message.obtain(handler, MSG_TYPE_CHANGE_NETWORK, null).sendToTarget();
        }

    }
}
