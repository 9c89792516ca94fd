/*
 * Receives pjsua2 account callbacks and relays them to the SipClientManager held in
 * SipEndpoint.manager by posting messages to its handler, so incoming calls and registration
 * results are handled on that handler's thread. Instant messages are only printed.
 */
package sip.client;

import android.os.Message;

import java.util.ArrayList;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.AccountConfig;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.pjsip_status_code;

public class SipAccount extends Account {
    public AccountConfig config;
    private ArrayList<SipCall> calls = new ArrayList<SipCall>();
    public boolean useSipInfoDtmf;

    public SipAccount(AccountConfig config, boolean useSipInfoDtmf) {
        this.config = config;
        this.useSipInfoDtmf = useSipInfoDtmf;
    }

    @Override
    public void onIncomingCall(OnIncomingCallParam iprm){
        System.out.println("======== Incoming call ======== ");
        // The new call inherits this account's DTMF method; the manager's handler then decides
        // whether to answer it with Ringing or reject it as busy.
        SipCall call = new SipCall(this, iprm.getCallId(), useSipInfoDtmf);
        Message.obtain(((SipClientManager) SipEndpoint.manager).handler, SipClientManager.MSG_TYPE_INCOMING_CALL, call).sendToTarget();
    }

    @Override
    public void onInstantMessage(OnInstantMessageParam iprm){
        System.out.println("======== Incoming pager ======== ");
        System.out.println("From     : " + iprm.getFromUri());
        System.out.println("To       : " + iprm.getToUri());
        System.out.println("Contact  : " + iprm.getContactUri());
        System.out.println("Mimetype : " + iprm.getContentType());
        System.out.println("Body     : " + iprm.getMsgBody());
    }

    @Override
    public void onRegState(OnRegStateParam iprm){
        SipClientManager manager = (SipClientManager) SipEndpoint.manager;
        pjsip_status_code code = iprm.getCode();
        String reason = iprm.getReason();
        int expiration = iprm.getExpiration();
        String operation;
        // An expiration of zero marks an unregistration; any other value marks a registration.
        if (expiration == 0) {
            operation = "Unregistration";
        } else {
            operation = "Registration";
        }
        // 2xx status codes mean success
        String msg = code.swigValue() / 100 == 2 ? operation + " successful" : operation + " failed: " + reason;
        Message.obtain(manager.handler, SipClientManager.MSG_TYPE_REG_STATE, msg).sendToTarget();
    }
}
