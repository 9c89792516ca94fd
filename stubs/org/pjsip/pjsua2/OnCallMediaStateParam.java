// Stand-in for pjsua2's OnCallMediaStateParam (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Tells that a call's media changed; Call.getInfo gives the media.
 */
public class OnCallMediaStateParam {
}
