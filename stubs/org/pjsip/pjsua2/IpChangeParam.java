// Stand-in for pjsua2's IpChangeParam (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Settings for handling a change of the device's IP address.
 */
public class IpChangeParam {
}
