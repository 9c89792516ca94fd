// Stand-in for pjsua2's CallMediaInfoVector (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

import java.util.ArrayList;

/**
 * The media streams of a call.
 */
public class CallMediaInfoVector extends ArrayList<CallMediaInfo> {
}
