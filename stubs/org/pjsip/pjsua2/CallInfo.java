// Stand-in for pjsua2's CallInfo (PJSIP's Java binding, a native library that is not served).
package org.pjsip.pjsua2;

/**
 * A snapshot of a call: its id, role, state, far end and media.
 */
public class CallInfo {
    private final int id;
    private final pjsip_role_e role;
    private final pjsip_inv_state state;
    private final pjsip_status_code lastStatusCode;
    private final String remoteUri;
    private final CallMediaInfoVector media;

    CallInfo(int id, pjsip_role_e role, pjsip_inv_state state, pjsip_status_code lastStatusCode,
            String remoteUri, CallMediaInfoVector media) {
        this.id = id;
        this.role = role;
        this.state = state;
        this.lastStatusCode = lastStatusCode;
        this.remoteUri = remoteUri;
        this.media = media;
    }

    public int getId() {
        return id;
    }

    public pjsip_role_e getRole() {
        return role;
    }

    public pjsip_inv_state getState() {
        return state;
    }

    /**
     * The state as the library names it: NULL, CALLING, INCOMING, EARLY, CONNECTING, CONFIRMED,
     * DISCONNCTD.
     */
    public String getStateText() {
        if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            return "DISCONNCTD";
        }
        return state.name().substring("PJSIP_INV_STATE_".length());
    }

    public pjsip_status_code getLastStatusCode() {
        return lastStatusCode;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }
}
