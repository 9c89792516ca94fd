package app.mmp.network;

import android.os.AsyncTask;

import app.logging.Logger;
import app.mmp.MmpRequestCleanup;
import app.mmp.MmpSendCallback;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

public class MmpConnectTask extends AsyncTask<String, Void, Void> {

    public SendListener listener = null;

    @Override
    public Void doInBackground(String... messages)
    {
        DataOutputStream dataOutputStream = null;
        Socket socket = null;
        boolean cleanupPosted = false;
        try {
            Logger.DEFAULT.log("Try to connect to MMP");
            String ip = System.getProperty("mmp.host", "mmp.example");
            Integer port = Integer.getInteger("mmp.port", 5228);
            socket = new Socket(ip, port);
            Logger.DEFAULT.log("Connected to MMP");
            dataOutputStream = new DataOutputStream(socket.getOutputStream());
            dataOutputStream.writeUTF(messages[0]);

            dataOutputStream.flush();
            if (listener != null) {
                ((MmpSendCallback)listener).handler.post(((MmpSendCallback)listener).task);
                cleanupPosted = true;
            }
            Thread.sleep(5000);

        } catch (Exception e) {
            Logger.DEFAULT.logException(e, "Exception when connecting to MMP");
            if (listener != null && !cleanupPosted) {
                MmpSendCallback callback = (MmpSendCallback) listener;
                callback.handler.post(((MmpRequestCleanup) callback.task).realm::close);
            }
        }
        finally {
            if (socket != null)
            {
                try {
                    Logger.DEFAULT.log("Close Socket");
                    socket.close();
                }
                catch (IOException e) {
                    Logger.DEFAULT.logError(e, "Close socket failed");
                }
            }
            if (dataOutputStream != null)
            {
                try {
                    dataOutputStream.close();
                }
                catch (IOException e) {
                    Logger.DEFAULT.logError(e, "Close dataOutputStream");
                }
            }
        }
        return null;
    }

    public interface SendListener {
    }
}
