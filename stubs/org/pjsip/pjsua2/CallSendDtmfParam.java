// Stand-in for pjsua2's CallSendDtmfParam (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * DTMF digits to send in a call, with the method and the duration of each tone.
 */
public class CallSendDtmfParam {
    private pjsua_dtmf_method method = pjsua_dtmf_method.PJSUA_DTMF_METHOD_RFC2833;
    private String digits = "";
    private long duration;

    public void setMethod(pjsua_dtmf_method method) {
        this.method = method;
    }

    public pjsua_dtmf_method getMethod() {
        return method;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getDigits() {
        return digits;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
