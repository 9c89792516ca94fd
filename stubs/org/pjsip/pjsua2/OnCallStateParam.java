// Stand-in for pjsua2's OnCallStateParam (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Tells that a call's state changed; Call.getInfo gives the new state.
 */
public class OnCallStateParam {
}
