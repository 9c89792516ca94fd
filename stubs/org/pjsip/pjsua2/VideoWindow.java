// Stand-in for pjsua2's VideoWindow (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * A window that shows incoming video.
 */
public class VideoWindow {
    private final int windowId;

    public VideoWindow(int windowId) {
        this.windowId = windowId;
    }
}
