/*
 * Holds the process-wide pjsua2 Endpoint and the manager that receives SIP events in static
 * fields, plus a per-instance account list and endpoint and transport configuration. Constructing
 * a SipEndpoint replaces the static endpoint with a new one.
 */
package sip.client;

import java.util.ArrayList;

import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.TransportConfig;

public class SipEndpoint {
    /**
     * Load the native libraries first
     */
    static {
        // Failure to load the video codec library is only printed, while a failure to load pjsua2
        // propagates out of class initialization.
        try {
            System.loadLibrary("openh264");
        } catch (UnsatisfiedLinkError e) {
            System.out.println("UnsatisfiedLinkError: " + e.getMessage());
            System.out.println("This could be safely ignored if you " +
                    "don't need video.");
        }

        System.loadLibrary("pjsua2");
        System.out.println("Library loaded");
    }

    public static Endpoint endpoint = null;

    /**
     * The manager that receives the SIP events
     */
    public static SipClientManager manager = null;


    public ArrayList<SipAccount> accounts;

    /**
     * The pjsua2's environment endPoint Config.
     */
    public EpConfig epConfig;
    public TransportConfig transportConfig;
    public PjLogWriter logWriter;

    public SipEndpoint() {
        endpoint = new Endpoint();
        accounts = new ArrayList<SipAccount>();
        epConfig = new EpConfig();
        transportConfig = new TransportConfig();
    }
}
