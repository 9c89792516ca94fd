// Stand-in for the FTP server that LogUploadTask uploads the log file to (the push "Disable_Log" gives
// host, port, user, password and folder). Listens on 127.0.0.1 and stores uploads under a root folder.
// Commands: USER, PASS, SYST, TYPE, PWD, CWD, PASV, STOR, NOOP, QUIT.
package localhost.ftp;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * A small FTP server for one user: passive data connections only, uploads stored as files.
 */
public class FtpLogServer implements Closeable {

    private final ServerSocket serverSocket;
    private final File root;
    private final String username;
    private final String password;

    /**
     * Starts listening on 127.0.0.1 at the port (0: any free port); uploads go below root.
     */
    public FtpLogServer(int port, File root, String username, String password) throws IOException {
        this.root = root.getCanonicalFile();
        this.username = username;
        this.password = password;
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptThread = new Thread(this::acceptLoop, "ftp-server");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                Thread session = new Thread(() -> serve(socket), "ftp-session");
                session.setDaemon(true);
                session.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String user = null;
        boolean loggedIn = false;
        File cwd = root;
        ServerSocket passive = null;
        try (Socket control = socket;
             BufferedReader in = new BufferedReader(new InputStreamReader(control.getInputStream(), StandardCharsets.UTF_8));
             Writer out = new OutputStreamWriter(control.getOutputStream(), StandardCharsets.UTF_8)) {
            reply(out, "220 Log server ready");
            String line;
            while ((line = in.readLine()) != null) {
                int space = line.indexOf(' ');
                String command = (space < 0 ? line : line.substring(0, space)).toUpperCase();
                String arg = space < 0 ? "" : line.substring(space + 1).trim();
                if (command.equals("USER")) {
                    user = arg;
                    loggedIn = false;
                    reply(out, "331 Password required");
                } else if (command.equals("PASS")) {
                    loggedIn = username.equals(user) && password.equals(arg);
                    reply(out, loggedIn ? "230 Logged in" : "530 Login incorrect");
                } else if (command.equals("QUIT")) {
                    reply(out, "221 Goodbye");
                    return;
                } else if (command.equals("NOOP")) {
                    reply(out, "200 OK");
                } else if (!loggedIn) {
                    reply(out, "530 Not logged in");
                } else if (command.equals("SYST")) {
                    reply(out, "215 UNIX Type: L8");
                } else if (command.equals("TYPE")) {
                    reply(out, arg.equalsIgnoreCase("I") || arg.equalsIgnoreCase("A") ? "200 Type set to " + arg : "504 Type not supported");
                } else if (command.equals("PWD")) {
                    reply(out, "257 \"" + pathOf(cwd) + "\"");
                } else if (command.equals("CWD")) {
                    File dir = resolve(cwd, arg);
                    if (dir != null && dir.isDirectory()) {
                        cwd = dir;
                        reply(out, "250 Directory changed to " + pathOf(cwd));
                    } else {
                        reply(out, "550 No such directory");
                    }
                } else if (command.equals("PASV")) {
                    if (passive != null) {
                        passive.close();
                    }
                    passive = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
                    int port = passive.getLocalPort();
                    reply(out, "227 Entering Passive Mode (127,0,0,1," + (port >> 8) + "," + (port & 0xFF) + ")");
                } else if (command.equals("STOR")) {
                    File target = resolve(cwd, arg);
                    if (passive == null) {
                        reply(out, "425 Use PASV first");
                    } else if (target == null || arg.isEmpty()) {
                        reply(out, "553 File name not allowed");
                    } else {
                        reply(out, "150 Opening data connection for " + arg);
                        try (Socket data = passive.accept(); InputStream upload = data.getInputStream();
                             OutputStream file = new FileOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = upload.read(buffer)) > 0) {
                                file.write(buffer, 0, read);
                            }
                        }
                        passive.close();
                        passive = null;
                        reply(out, "226 Transfer complete");
                    }
                } else {
                    reply(out, "502 Command not implemented");
                }
            }
        } catch (IOException e) {
            // connection dropped
        } finally {
            if (passive != null) {
                try {
                    passive.close();
                } catch (IOException ignored) {
                    // closing anyway
                }
            }
        }
    }

    /**
     * The file or folder a path names, or null when it lies outside the root.
     */
    private File resolve(File cwd, String path) throws IOException {
        File file = (path.startsWith("/") ? new File(root, path.substring(1)) : new File(cwd, path)).getCanonicalFile();
        return file.getPath().startsWith(root.getPath()) ? file : null;
    }

    private String pathOf(File dir) {
        String path = dir.getPath().substring(root.getPath().length()).replace(File.separatorChar, '/');
        return path.isEmpty() ? "/" : path;
    }

    private static void reply(Writer out, String line) throws IOException {
        out.write(line + "\r\n");
        out.flush();
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
    }
}
