/*
 * Sends DTMF digits on a call, choosing SIP INFO or RFC 2833 signalling from the call's
 * sipInfoDtmf flag.
 */
package sip.client;

import android.util.Log;

import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallSendDtmfParam;
import org.pjsip.pjsua2.pjsip_inv_state;
import org.pjsip.pjsua2.pjsua_dtmf_method;

public class DtmfSender {

    public static final String TAG = "g";

    public static void sendDtmf(SipCall activeCall, CallInfo ci, String dtfmDigits) {
        try {
            // Digits are sent only once the call is confirmed; a null call or info, or any other
            // state, does nothing, and any exception is logged rather than thrown.
            if (activeCall != null && ci != null && ci.getState() == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
                CallSendDtmfParam param = new CallSendDtmfParam();
                if (activeCall.sipInfoDtmf) {
                    param.setMethod(pjsua_dtmf_method.PJSUA_DTMF_METHOD_SIP_INFO);
                } else {
                    param.setMethod(pjsua_dtmf_method.PJSUA_DTMF_METHOD_RFC2833);
                }
                param.setDigits(dtfmDigits);
                param.setDuration(2);
                activeCall.sendDtmf(param);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
        }
    }
}
