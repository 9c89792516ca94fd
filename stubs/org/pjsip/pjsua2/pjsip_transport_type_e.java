// Stand-in for pjsua2's pjsip_transport_type_e (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * SIP transport types.
 */
public enum pjsip_transport_type_e {
    PJSIP_TRANSPORT_UDP,
    PJSIP_TRANSPORT_TCP,
    PJSIP_TRANSPORT_TLS
}
