// Stand-in for pjsua2's Call (PJSIP's Java binding, a native library that is not served). Wraps one
// call of the endpoint stand-in; see Endpoint for how the far end is reached.
package org.pjsip.pjsua2;

/**
 * A call; applications override onCallState and onCallMediaState.
 */
public class Call {

    private final Account account;
    private CallSession session;

    /**
     * A new outgoing call (callId -1, placed by makeCall), or the incoming call with that id.
     */
    public Call(Account account, int callId) {
        this.account = account;
        if (callId != pjsua2Constants.INVALID_ID && account != null && account.getEndpoint() != null) {
            CallSession incoming = account.getEndpoint().findCall(callId);
            if (incoming != null && incoming.account == account) {
                session = incoming;
                incoming.bind(this);
            }
        }
    }

    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        if (account == null || !account.isCreated()) {
            throw new Exception("Invalid account (PJ_EINVAL)");
        }
        Endpoint endpoint = account.getEndpoint();
        if (!endpoint.isStarted()) {
            throw new Exception("Library not started (PJ_EINVALIDOP)");
        }
        if (dstUri == null || !CallSession.addressOf(dstUri).matches("sips?:[^@\\s]+@[^@\\s]+")) {
            throw new Exception("Invalid URI " + dstUri + " (PJSIP_EINVALIDURI)");
        }
        synchronized (this) {
            if (session != null) {
                throw new Exception("Call already placed (PJ_EINVALIDOP)");
            }
            session = endpoint.newCall(account, pjsip_role_e.PJSIP_ROLE_UAC, dstUri);
            session.bind(this);
        }
        session.dial();
    }

    public void answer(CallOpParam prm) throws Exception {
        if (prm.getStatusCode() == null) {
            throw new Exception("No status code to answer with (PJ_EINVAL)");
        }
        session().answer(prm.getStatusCode());
    }

    public void hangup(CallOpParam prm) throws Exception {
        CallSession session = session();
        if (session.state() == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            throw new Exception("Call already ended (PJ_EINVALIDOP)");
        }
        session.end(prm.getStatusCode());
    }

    public void sendDtmf(CallSendDtmfParam param) throws Exception {
        session().sendDtmf(param);
    }

    public CallInfo getInfo() throws Exception {
        return session().info();
    }

    /**
     * The audio stream of a media index, while the call's audio is active.
     */
    public AudioMedia getAudioMedia(int mediaIndex) throws Exception {
        CallSession session = session();
        if (mediaIndex < 0 || mediaIndex >= session.info().getMedia().size()) {
            throw new Exception("Invalid media index " + mediaIndex + " (PJ_EINVAL)");
        }
        return session.audioMedia;
    }

    public synchronized boolean isActive() {
        return session != null && session.state() != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    public synchronized int getId() {
        return session != null ? session.id : pjsua2Constants.INVALID_ID;
    }

    public String dump(boolean withMedia, String indent) throws Exception {
        return session().dump(withMedia, indent);
    }

    /**
     * Releases this object: it gets no more callbacks.
     */
    public synchronized void delete() {
        if (session != null) {
            session.bind(null);
        }
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    private synchronized CallSession session() throws Exception {
        if (session == null) {
            throw new Exception("Invalid call id (PJ_EINVAL)");
        }
        return session;
    }
}
