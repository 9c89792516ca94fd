// Stand-in for pjsua2's pjsua2Constants (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Constants of the library.
 */
public interface pjsua2Constants {
    int INVALID_ID = -1;
}
