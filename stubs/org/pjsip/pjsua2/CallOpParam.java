// Stand-in for pjsua2's CallOpParam (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Settings of a call operation (make, answer, hang up): the status code to answer with.
 */
public class CallOpParam {
    private pjsip_status_code statusCode;

    public CallOpParam() {
    }

    /**
     * With useDefaultCallSetting the call gets the default settings (one audio stream).
     */
    public CallOpParam(boolean useDefaultCallSetting) {
    }

    public void setStatusCode(pjsip_status_code statusCode) {
        this.statusCode = statusCode;
    }

    public pjsip_status_code getStatusCode() {
        return statusCode;
    }
}
