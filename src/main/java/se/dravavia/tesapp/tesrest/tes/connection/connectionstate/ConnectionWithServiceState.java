package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import javax.net.ssl.SSLSocketFactory;

import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.TesServiceHandler;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

/**
 * A state with a service built for its configuration; with a socket factory the service uses that
 * factory's network. Building the service throws IllegalArgumentException for an invalid address.
 */
public abstract class ConnectionWithServiceState extends ConnectionState implements HasService {

    private final TesService mTesService;
    private final SSLSocketFactory mSocketFactory;
    private final boolean mDm80Only;

    protected ConnectionWithServiceState(ConnectionConfiguration configuration,
                                         Connection.ConnectionToRemoteState connectionToRemoteState,
                                         SSLSocketFactory socketFactory, boolean dm80Only) {
        super(configuration, connectionToRemoteState);
        mSocketFactory = socketFactory;
        mDm80Only = dm80Only;
        mTesService = TesServiceHandler.getTesService(configuration.getUrl(), dm80Only,
                configuration.getUserAgent(), socketFactory, configuration.isForceDm80Only());
    }

    @Override
    public TesService getTesService() {
        return mTesService;
    }

    public SSLSocketFactory getSocketFactory() {
        return mSocketFactory;
    }

    @Override
    public boolean isDm80Only() {
        return mDm80Only;
    }
}
