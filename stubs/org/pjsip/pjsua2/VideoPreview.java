// Stand-in for pjsua2's VideoPreview (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * The preview of a video capture device.
 */
public class VideoPreview {
    private final int deviceId;

    public VideoPreview(int deviceId) {
        this.deviceId = deviceId;
    }
}
