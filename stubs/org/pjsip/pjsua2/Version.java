// Stand-in for pjsua2's Version (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * The library version.
 */
public class Version {
    private final String full;

    Version(String full) {
        this.full = full;
    }

    public String getFull() {
        return full;
    }
}
