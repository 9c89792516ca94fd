// Stand-in for pjsua2's pjmedia_type (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Media types.
 */
public enum pjmedia_type {
    PJMEDIA_TYPE_NONE,
    PJMEDIA_TYPE_AUDIO,
    PJMEDIA_TYPE_VIDEO
}
