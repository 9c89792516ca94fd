// Stand-in for pjsua2's pjsua_call_media_status (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * States of a call's media.
 */
public enum pjsua_call_media_status {
    PJSUA_CALL_MEDIA_NONE,
    PJSUA_CALL_MEDIA_ACTIVE,
    PJSUA_CALL_MEDIA_LOCAL_HOLD,
    PJSUA_CALL_MEDIA_REMOTE_HOLD,
    PJSUA_CALL_MEDIA_ERROR
}
