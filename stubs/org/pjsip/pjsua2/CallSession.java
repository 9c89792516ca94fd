// Part of the pjsua2 stand-in (PJSIP's Java binding, a native library that is not served): the state
// of one call inside the library, which the application's Call objects wrap.
package org.pjsip.pjsua2;

import java.util.concurrent.ScheduledFuture;

/**
 * One call: its state, the far end (another call of this endpoint, or a simulated one) and the
 * Call object that gets its callbacks.
 */
final class CallSession {

    final Endpoint endpoint;
    final int id;
    final Account account;
    final pjsip_role_e role;
    final String remoteUri;
    final AudioMedia audioMedia;

    private pjsip_inv_state state = pjsip_inv_state.PJSIP_INV_STATE_NULL;
    private pjsip_status_code lastStatusCode = pjsip_status_code.PJSIP_SC_TRYING;
    private CallSession peer;
    private Call call;
    private ScheduledFuture<?> farEnd;

    CallSession(Endpoint endpoint, int id, Account account, pjsip_role_e role, String remoteUri) {
        this.endpoint = endpoint;
        this.id = id;
        this.account = account;
        this.role = role;
        this.remoteUri = remoteUri;
        this.audioMedia = new AudioMedia("call " + id + " audio");
    }

    /**
     * The address part of a SIP URI: "sip:user@host" of "Name <sip:user@host;transport=tcp>".
     */
    static String addressOf(String uri) {
        if (uri == null) {
            return "";
        }
        String address = uri.trim();
        int open = address.indexOf('<');
        if (open >= 0) {
            int close = address.indexOf('>', open);
            address = address.substring(open + 1, close > open ? close : address.length());
        }
        int params = address.indexOf(';');
        return params >= 0 ? address.substring(0, params) : address;
    }

    synchronized void bind(Call call) {
        this.call = call;
    }

    synchronized CallInfo info() {
        CallMediaInfoVector media = new CallMediaInfoVector();
        if (state == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE));
        }
        return new CallInfo(id, role, state, lastStatusCode, remoteUri, media);
    }

    synchronized pjsip_inv_state state() {
        return state;
    }

    /**
     * An outgoing call: to an account of this endpoint, which gets onIncomingCall, or to a
     * simulated far end that rings and answers.
     */
    void dial() {
        setState(pjsip_inv_state.PJSIP_INV_STATE_CALLING, pjsip_status_code.PJSIP_SC_TRYING, false);
        Account callee = endpoint.findAccount(remoteUri);
        if (callee != null) {
            final CallSession incoming = endpoint.newCall(callee, pjsip_role_e.PJSIP_ROLE_UAS, account.getIdUri());
            synchronized (this) {
                peer = incoming;
            }
            synchronized (incoming) {
                incoming.peer = this;
                incoming.state = pjsip_inv_state.PJSIP_INV_STATE_INCOMING;
            }
            endpoint.post(new Runnable() {
                @Override
                public void run() {
                    incoming.account.onIncomingCall(new OnIncomingCallParam(incoming.id));
                }
            });
        } else {
            ScheduledFuture<?> ringing = endpoint.schedule(new Runnable() {
                @Override
                public void run() {
                    if (state() == pjsip_inv_state.PJSIP_INV_STATE_CALLING) {
                        setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY, pjsip_status_code.PJSIP_SC_RINGING, false);
                        ScheduledFuture<?> answer = endpoint.schedule(new Runnable() {
                            @Override
                            public void run() {
                                if (state() == pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
                                    setState(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, pjsip_status_code.PJSIP_SC_OK, true);
                                }
                            }
                        }, Endpoint.FAR_END_ANSWER_MS);
                        synchronized (CallSession.this) {
                            farEnd = answer;
                        }
                    }
                }
            }, Endpoint.FAR_END_RING_MS);
            synchronized (this) {
                farEnd = ringing;
            }
        }
    }

    /**
     * The callee answers: 1xx rings, 2xx connects both ends, anything else refuses the call.
     */
    void answer(pjsip_status_code code) throws Exception {
        if (role != pjsip_role_e.PJSIP_ROLE_UAS) {
            throw new Exception("Only incoming calls can be answered (PJ_EINVALIDOP)");
        }
        pjsip_inv_state current = state();
        if (current != pjsip_inv_state.PJSIP_INV_STATE_INCOMING && current != pjsip_inv_state.PJSIP_INV_STATE_EARLY) {
            throw new Exception("Call is not ringing (PJ_EINVALIDOP)");
        }
        int status = code.swigValue();
        if (status < 200) {
            setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY, code, false);
            CallSession caller = peer();
            if (caller != null) {
                caller.setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY, code, false);
            }
        } else if (status < 300) {
            setState(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, code, true);
            CallSession caller = peer();
            if (caller != null) {
                caller.setState(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, code, true);
            }
        } else {
            end(code);
        }
    }

    /**
     * Ends the call at both ends. An unanswered incoming call is refused with the code (603 when
     * none); an unanswered outgoing one is cancelled (487 at the far end).
     */
    void end(pjsip_status_code code) {
        pjsip_inv_state current;
        CallSession other;
        ScheduledFuture<?> pending;
        synchronized (this) {
            current = state;
            other = peer;
            pending = farEnd;
            farEnd = null;
        }
        if (pending != null) {
            pending.cancel(false);
        }
        if (current == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            return;
        }
        boolean answered = current == pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED;
        pjsip_status_code own;
        pjsip_status_code remote;
        if (answered) {
            own = lastStatusCode();
            remote = own;
        } else if (role == pjsip_role_e.PJSIP_ROLE_UAS) {
            own = code != null ? code : pjsip_status_code.PJSIP_SC_DECLINE;
            remote = own;
        } else {
            own = pjsip_status_code.PJSIP_SC_REQUEST_TERMINATED;
            remote = own;
        }
        setState(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, own, answered);
        if (other != null && other.state() != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            other.setState(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, remote, answered);
        }
    }

    void sendDtmf(CallSendDtmfParam param) throws Exception {
        if (state() != pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED) {
            throw new Exception("Call is not confirmed (PJ_EINVALIDOP)");
        }
        String digits = param.getDigits();
        if (digits == null || !digits.matches("[0-9A-Da-d*#]+")) {
            throw new Exception("Invalid DTMF digits " + digits + " (PJ_EINVAL)");
        }
        String method = param.getMethod() == pjsua_dtmf_method.PJSUA_DTMF_METHOD_SIP_INFO ? "SIP INFO" : "RFC 2833";
        Endpoint.log(4, "pjsua_call.c", "Call " + id + ": sending DTMF digits " + digits + " by " + method
                + ", " + param.getDuration() + " ms each");
    }

    String dump(boolean withMedia, String indent) {
        CallInfo info = info();
        StringBuilder text = new StringBuilder();
        text.append(indent).append("Call ").append(id).append(": ")
                .append(role == pjsip_role_e.PJSIP_ROLE_UAC ? "to " : "from ").append(remoteUri)
                .append(", state ").append(info.getStateText())
                .append(", last status ").append(info.getLastStatusCode().swigValue());
        if (withMedia) {
            for (int i = 0; i < info.getMedia().size(); i++) {
                CallMediaInfo media = info.getMedia().get(i);
                text.append('\n').append(indent).append("  #").append(i).append(' ')
                        .append(media.getType().name()).append(' ').append(media.getStatus().name());
            }
        }
        return text.toString();
    }

    private synchronized CallSession peer() {
        return peer;
    }

    private synchronized pjsip_status_code lastStatusCode() {
        return lastStatusCode;
    }

    /**
     * Changes the state and tells the bound Call on the worker thread: onCallState, and
     * onCallMediaState when the media changed.
     */
    private void setState(pjsip_inv_state newState, pjsip_status_code code, boolean mediaChanged) {
        synchronized (this) {
            state = newState;
            lastStatusCode = code;
        }
        if (newState == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            endpoint.removeCall(this);
        }
        Endpoint.log(4, "pjsua_call.c", "Call " + id + " state changed to " + info().getStateText()
                + " (" + code.swigValue() + ")");
        final boolean notifyMedia = mediaChanged;
        endpoint.post(new Runnable() {
            @Override
            public void run() {
                Call target;
                synchronized (CallSession.this) {
                    target = call;
                }
                if (target != null) {
                    if (notifyMedia) {
                        target.onCallMediaState(new OnCallMediaStateParam());
                    }
                    target.onCallState(new OnCallStateParam());
                }
            }
        });
    }
}
