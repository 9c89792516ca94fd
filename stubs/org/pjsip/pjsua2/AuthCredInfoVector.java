// Stand-in for pjsua2's AuthCredInfoVector (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

import java.util.ArrayList;

/**
 * A list of credentials.
 */
public class AuthCredInfoVector extends ArrayList<AuthCredInfo> {
}
