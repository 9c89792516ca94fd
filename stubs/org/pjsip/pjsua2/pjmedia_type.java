// Stand-in for pjsua2's pjmedia_type (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Media types.
 */
public enum pjmedia_type {
    PJMEDIA_TYPE_NONE(0),
    PJMEDIA_TYPE_AUDIO(1),
    PJMEDIA_TYPE_VIDEO(2);

    private final int value;

    pjmedia_type(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
