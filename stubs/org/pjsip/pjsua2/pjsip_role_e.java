// Stand-in for pjsua2's pjsip_role_e (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * A party's role in a call: caller (UAC) or callee (UAS).
 */
public enum pjsip_role_e {
    PJSIP_ROLE_UAC,
    PJSIP_ROLE_UAS
}
