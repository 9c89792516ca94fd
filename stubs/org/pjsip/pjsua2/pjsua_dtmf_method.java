// Stand-in for pjsua2's pjsua_dtmf_method (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * How DTMF digits are sent.
 */
public enum pjsua_dtmf_method {
    PJSUA_DTMF_METHOD_RFC2833,
    PJSUA_DTMF_METHOD_SIP_INFO
}
