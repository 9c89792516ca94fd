// Stand-in for pjsua2's Account (PJSIP's Java binding, a native library that is not served). There is
// no registrar to talk to: an account with a registrar address is registered once the library is
// started, and the result comes to onRegState.
package org.pjsip.pjsua2;

/**
 * A SIP account of the endpoint; applications override the callbacks.
 */
public class Account {

    private Endpoint endpoint;
    private AccountConfig config;
    private boolean created;

    public Account() {
    }

    public void create(AccountConfig config) throws Exception {
        Endpoint endpoint = Endpoint.instance();
        if (!endpoint.isInitialized()) {
            throw new Exception("Library not initialized (PJ_EINVALIDOP)");
        }
        if (config.getIdUri() == null || !config.getIdUri().startsWith("sip:")) {
            throw new Exception("Invalid URI " + config.getIdUri() + " (PJSIP_EINVALIDURI)");
        }
        synchronized (this) {
            this.endpoint = endpoint;
            this.config = config;
            created = true;
        }
        endpoint.addAccount(this);
        Endpoint.log(4, "pjsua_acc.c", "Account " + config.getIdUri() + " added");
        register();
    }

    /**
     * Registers to the account's registrar, if it has one.
     */
    void register() {
        final Endpoint endpoint;
        final String registrar;
        final long expiration;
        synchronized (this) {
            if (!created) {
                return;
            }
            endpoint = this.endpoint;
            registrar = config.getRegConfig().getRegistrarUri();
            expiration = config.getRegConfig().getTimeoutSec();
        }
        if (registrar == null || registrar.isEmpty() || !endpoint.isStarted()) {
            return;
        }
        endpoint.post(new Runnable() {
            @Override
            public void run() {
                if (isCreated()) {
                    Endpoint.log(4, "pjsua_acc.c", getIdUri() + ": registration success, expires " + expiration);
                    onRegState(new OnRegStateParam(pjsip_status_code.PJSIP_SC_OK, "OK", (int) expiration));
                }
            }
        });
    }

    public void shutdown() {
        Endpoint endpoint;
        synchronized (this) {
            if (!created) {
                return;
            }
            created = false;
            endpoint = this.endpoint;
        }
        endpoint.removeAccount(this);
        Endpoint.log(4, "pjsua_acc.c", "Account " + config.getIdUri() + " deleted");
    }

    public void delete() {
        shutdown();
    }

    synchronized boolean isCreated() {
        return created;
    }

    synchronized String getIdUri() {
        return config != null ? config.getIdUri() : null;
    }

    synchronized Endpoint getEndpoint() {
        return endpoint;
    }

    public void onIncomingCall(OnIncomingCallParam prm) {
    }

    public void onInstantMessage(OnInstantMessageParam prm) {
    }

    public void onRegState(OnRegStateParam prm) {
    }
}
