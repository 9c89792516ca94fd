// Stand-in for pjsua2's pjsip_transport_type_e (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * SIP transport types.
 */
public enum pjsip_transport_type_e {
    PJSIP_TRANSPORT_UDP(1),
    PJSIP_TRANSPORT_TCP(2),
    PJSIP_TRANSPORT_TLS(3);

    private final int value;

    pjsip_transport_type_e(int value) {
        this.value = value;
    }

    public final int swigValue() {
        return value;
    }
}
