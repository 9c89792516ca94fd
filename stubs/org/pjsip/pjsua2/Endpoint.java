// Stand-in for pjsua2's Endpoint (PJSIP's Java binding, a native library that is not served). No SIP
// traffic leaves the process: calls between accounts of this endpoint are connected here, and any other
// address is a simulated far end that rings and then answers. Callbacks come on one worker thread, as
// pjsua's own thread delivers them.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The library: its life cycle, transports, sound device, logging, and the accounts and calls it
 * holds.
 */
public class Endpoint {

    static final String VERSION = "2.14-standin";

    /** Delays of the simulated far end: ringing after the call starts, answer after ringing. */
    static final long FAR_END_RING_MS = 500;
    static final long FAR_END_ANSWER_MS = 1500;

    private static volatile Endpoint current;

    private final AudDevManager audDevManager = new AudDevManager();
    private final List<Account> accounts = new CopyOnWriteArrayList<>();
    private final Map<Integer, CallSession> calls = new ConcurrentHashMap<>();
    private final AtomicInteger nextCallId = new AtomicInteger();
    private final List<pjsip_transport_type_e> transports = new ArrayList<>();
    private ScheduledExecutorService worker;
    private EpConfig config;
    private boolean initialized;
    private boolean started;

    public Endpoint() {
        current = this;
    }

    public static Endpoint instance() throws Exception {
        Endpoint endpoint = current;
        if (endpoint == null) {
            throw new Exception("Library instance is not created (PJ_ENOTFOUND)");
        }
        return endpoint;
    }

    public synchronized void libCreate() throws Exception {
        if (worker != null) {
            throw new Exception("Library already created (PJ_EEXISTS)");
        }
        worker = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "pjsua-worker");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public synchronized void libInit(EpConfig config) throws Exception {
        if (worker == null) {
            throw new Exception("Library not created (PJ_EINVALIDOP)");
        }
        this.config = config;
        initialized = true;
        log(4, "pjsua_core.c", "pjsua version " + VERSION + " for " + config.getUaConfig().getUserAgent()
                + " initialized, max calls " + config.getUaConfig().getMaxCalls());
    }

    public synchronized int transportCreate(pjsip_transport_type_e type, TransportConfig config) throws Exception {
        if (!initialized) {
            throw new Exception("Library not initialized (PJ_EINVALIDOP)");
        }
        if (config.getPort() < 0 || config.getPort() > 65535) {
            throw new Exception("Invalid port " + config.getPort() + " (PJ_EINVAL)");
        }
        transports.add(type);
        log(4, "pjsua_core.c", type.name().substring("PJSIP_TRANSPORT_".length())
                + " transport created on port " + config.getPort());
        return transports.size() - 1;
    }

    public synchronized void libStart() throws Exception {
        if (!initialized) {
            throw new Exception("Library not initialized (PJ_EINVALIDOP)");
        }
        started = true;
        log(4, "pjsua_core.c", "pjsua started");
    }

    public Version libVersion() {
        return new Version(VERSION);
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    public void utilLogWrite(int level, String sender, String message) throws Exception {
        write(level, sender, message);
    }

    /**
     * After an IP change the transports are restarted and each registered account registers again.
     */
    public void handleIpChange(IpChangeParam param) throws Exception {
        if (!isStarted()) {
            throw new Exception("Library not started (PJ_EINVALIDOP)");
        }
        log(4, "pjsua_core.c", "IP change: restarting transports");
        for (Account account : accounts) {
            account.register();
        }
    }

    /**
     * Ends every call and stops the library.
     */
    public void libDestroy() throws Exception {
        for (CallSession session : calls.values()) {
            session.end(null);
        }
        synchronized (this) {
            if (worker != null) {
                worker.shutdown();
                worker = null;
            }
            initialized = false;
            started = false;
            transports.clear();
            accounts.clear();
            calls.clear();
        }
        log(4, "pjsua_core.c", "pjsua destroyed");
    }

    public void delete() {
        if (current == this) {
            current = null;
        }
    }

    synchronized boolean isStarted() {
        return started;
    }

    synchronized boolean isInitialized() {
        return initialized;
    }

    void addAccount(Account account) {
        accounts.add(account);
    }

    void removeAccount(Account account) {
        accounts.remove(account);
    }

    /**
     * The account of this endpoint whose address is the given one, if any.
     */
    Account findAccount(String uri) {
        String target = CallSession.addressOf(uri);
        for (Account account : accounts) {
            if (account.isCreated() && target.equals(CallSession.addressOf(account.getIdUri()))) {
                return account;
            }
        }
        return null;
    }

    CallSession newCall(Account account, pjsip_role_e role, String remoteUri) {
        CallSession session = new CallSession(this, nextCallId.getAndIncrement(), account, role, remoteUri);
        calls.put(session.id, session);
        return session;
    }

    CallSession findCall(int id) {
        return calls.get(id);
    }

    void removeCall(CallSession session) {
        calls.remove(session.id);
    }

    /**
     * Runs a library callback on the worker thread.
     */
    void post(final Runnable callback) {
        schedule(callback, 0);
    }

    synchronized ScheduledFuture<?> schedule(final Runnable callback, long delayMs) {
        if (worker == null) {
            return null;
        }
        return worker.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.run();
                } catch (RuntimeException e) {
                    write(1, "pjsua_core.c", "Callback failed: " + e);
                }
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Writes a line through the current endpoint's log writer, when its level lets it through.
     */
    static void log(int level, String sender, String message) {
        Endpoint endpoint = current;
        if (endpoint != null) {
            endpoint.write(level, sender, message);
        }
    }

    private void write(int level, String sender, String message) {
        EpConfig config;
        synchronized (this) {
            config = this.config;
        }
        if (config == null) {
            return;
        }
        LogConfig logConfig = config.getLogConfig();
        LogWriter writer = logConfig.getWriter();
        if (writer == null || level > logConfig.getLevel()) {
            return;
        }
        long decor = logConfig.getDecor();
        StringBuilder line = new StringBuilder();
        if ((decor & pj_log_decoration.PJ_LOG_HAS_SENDER.swigValue()) != 0) {
            line.append(String.format("%-14s ", sender));
        }
        line.append(message);
        if ((decor & pj_log_decoration.PJ_LOG_HAS_CR.swigValue()) != 0) {
            line.append('\r');
        }
        if ((decor & pj_log_decoration.PJ_LOG_HAS_NEWLINE.swigValue()) != 0) {
            line.append('\n');
        }
        writer.write(new LogEntry(line.toString()));
    }
}
