// Stand-in for the MMP server that MmpConnectTask reports connection-state events to (TCP, one
// DataOutputStream.writeUTF message per connection). Listens on 127.0.0.1; the app finds it through
// the system properties mmp.host and mmp.port.
package localhost.mmp;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts connections and keeps every message received, in order.
 */
public class MmpServer implements Closeable {

    private final ServerSocket serverSocket;
    private final List<String> messages = new ArrayList<>();
    private final Thread acceptThread;

    /**
     * Starts listening on 127.0.0.1 at the port (0: any free port).
     */
    public MmpServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        acceptThread = new Thread(this::acceptLoop, "mmp-server");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * Points the app at this server (MmpConnectTask reads mmp.host and mmp.port).
     */
    public void useForApp() {
        System.setProperty("mmp.host", "127.0.0.1");
        System.setProperty("mmp.port", Integer.toString(getPort()));
    }

    public List<String> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> read(socket), "mmp-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        try (Socket connection = socket; DataInputStream in = new DataInputStream(connection.getInputStream())) {
            while (true) {
                String message = in.readUTF();
                synchronized (messages) {
                    messages.add(message);
                    messages.notifyAll();
                }
            }
        } catch (EOFException e) {
            // the client sent its message and closed the connection
        } catch (IOException e) {
            // connection dropped
        }
    }

    /**
     * Waits until at least count messages arrived or the time is up; returns the messages so far.
     */
    public List<String> awaitMessages(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (messages) {
            while (messages.size() < count && System.currentTimeMillis() < end) {
                messages.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(messages);
        }
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
