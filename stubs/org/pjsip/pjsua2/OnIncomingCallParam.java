// Stand-in for pjsua2's OnIncomingCallParam (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * An incoming call: its id, to be wrapped with new Call(account, callId).
 */
public class OnIncomingCallParam {
    private final int callId;

    OnIncomingCallParam(int callId) {
        this.callId = callId;
    }

    public int getCallId() {
        return callId;
    }
}
