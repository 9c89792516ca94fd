// Stand-in for pjsua2's AuthCredInfo (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * Credentials for authenticating to a server; the stand-in's calls ask for none.
 */
public class AuthCredInfo {
    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
    }
}
