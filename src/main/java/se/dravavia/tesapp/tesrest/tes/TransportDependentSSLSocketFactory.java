/*
 * Produces TLS sockets whose underlying connection is forced onto one Android Network. The
 * constructor builds a TLS context that trusts the platform's default certificate store through
 * getTrustManager, and it kills the process if that fails. Only the layered createSocket(Socket,
 * host, port, autoClose) works: it opens a fresh socket, binds it through bindSocket, connects it
 * and wraps it with the delegate factory. The other createSocket overloads throw.
 */
package se.dravavia.tesapp.tesrest.tes;

import android.annotation.TargetApi;
import android.net.Network;
import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TransportDependentSSLSocketFactory extends SSLSocketFactory {

    /**
     * Not final because it is assigned inside the constructor's try block.
     */
    private SSLSocketFactory mDelegateSSLSocketFactory;
    private final Network mNetwork;

    public TransportDependentSSLSocketFactory(Network network) {
        mNetwork = network;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the platform choose its source.
            sc.init(null, new TrustManager[]{getTrustManager()}, null);
            mDelegateSSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
            Timber.e("Could not create SSLSocketFactory!");
            // Just kill the process straight away
            android.os.Process.killProcess(android.os.Process.myPid());
            // Just to make sure we kill it.
            System.exit(1);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return mDelegateSSLSocketFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return mDelegateSSLSocketFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        throw new UnsupportedOperationException("This method is not implemented");
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        throw new UnsupportedOperationException("This method is not implemented");
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        throw new UnsupportedOperationException("This method is not implemented");
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        throw new UnsupportedOperationException("This method is not implemented");
    }


    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        Timber.d("Creating socket");
        // The socket passed in as s only supplies the timeout, and is closed when autoClose is true.
        // A new socket is created, because Network.bindSocket requires a socket that is not yet connected.
        Socket socket = new Socket();
        Socket sslSocket;
        try {
            bindSocket(socket);
            // The connect timeout is taken from s; a value of zero means waiting indefinitely.
            socket.connect(new InetSocketAddress(host, port), s.getSoTimeout());
            // autoClose is passed on, so when it is true, closing the returned TLS socket also
            // closes the bound socket.
            sslSocket = mDelegateSSLSocketFactory.createSocket(socket, host, port, autoClose);
        } catch (IOException e) {
            // Closes the fresh socket on failure so it is not left open; s is left untouched in
            // that case.
            socket.close();
            throw e;
        }
        // s is closed only after the new connection has succeeded.
        if (autoClose) {
            s.close();
        }
        return sslSocket;
    }

    /**
     * Bind a socket to the network given to this factory
     */
    private void bindSocket(Socket socket) throws IOException {
        Timber.d("Binding socket");
        try {
            mNetwork.bindSocket(socket);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        Timber.d("Bound socket = " + socket);
    }

    /**
     * Returns the platform default X509 trust manager; initialising with a null KeyStore loads the
     * system certificate store, and exactly one X509TrustManager must come back.
     */
    public static X509TrustManager getTrustManager() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // For example, two managers, or one that is not X509, throw into the catch block and
            // end the process.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            Timber.e("Could not get create TrustManager!");
            // Just kill the process straight away
            android.os.Process.killProcess(android.os.Process.myPid());
            // Just to make sure we kill it.
            System.exit(1);
        }
        // Returned only on success, because the failure path ends the process first.
        return trustManager;
    }
}
