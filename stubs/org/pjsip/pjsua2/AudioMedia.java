// Stand-in for pjsua2's AudioMedia (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An audio port of the conference bridge: a sound device side or a call's audio stream.
 */
public class AudioMedia {
    private final String name;
    private final Set<AudioMedia> sinks = new LinkedHashSet<>();

    AudioMedia(String name) {
        this.name = name;
    }

    /**
     * Sends this port's audio to the sink.
     */
    public synchronized void startTransmit(AudioMedia sink) throws Exception {
        if (sink == null) {
            throw new Exception("Invalid sink (PJ_EINVAL)");
        }
        sinks.add(sink);
        Endpoint.log(5, "Conf", "Port " + name + " transmitting to " + sink.name);
    }
}
