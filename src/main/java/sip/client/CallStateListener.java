package sip.client;

/**
 * SipClientManager calls these. onCallEnded can fire even when no call was active, because
 * hangupCall always notifies.
 */
public interface CallStateListener {

    // Callback when incoming call is received
    void onIncomingCall();

    // Callback when call is connected
    void onCallConnected();

    // Callback when call is ended either maunally or due error
    void onCallEnded();
}
