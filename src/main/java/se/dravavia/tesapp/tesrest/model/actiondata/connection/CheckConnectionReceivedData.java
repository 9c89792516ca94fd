package se.dravavia.tesapp.tesrest.model.actiondata.connection;

/**
 * Health answer of a ping: the network the server wants the device on (WIFI, MOBILE, DEFAULT or empty).
 */
public class CheckConnectionReceivedData {
    public String networkType;
}
