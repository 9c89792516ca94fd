// Stand-in for NetUtils of the RTSP client library (com.alexvas, rtsp-client-android: not served).
package com.alexvas.utils;

import java.io.IOException;
import java.net.Socket;

/**
 * Socket helpers.
 */
public final class NetUtils {

    private NetUtils() {
    }

    /**
     * Shuts the socket's streams and closes it, ignoring errors.
     */
    public static void closeSocket(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            if (!socket.isClosed()) {
                if (!socket.isInputShutdown()) {
                    socket.shutdownInput();
                }
                if (!socket.isOutputShutdown()) {
                    socket.shutdownOutput();
                }
            }
        } catch (IOException | UnsupportedOperationException ignored) {
            // closed below anyway
        }
        try {
            socket.close();
        } catch (IOException ignored) {
            // nothing left to do
        }
    }
}
