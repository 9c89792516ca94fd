package app.mmp.network;

import android.os.AsyncTask;
import android.os.Environment;

import app.logging.Logger;
import app.util.AppUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import org.apache.commons.net.ftp.FTPClient;

import org.json.JSONObject;

import se.dravavia.tesapp.data.ApplicationSettings;

public class LogUploadTask extends AsyncTask<Void, Void, String> {
    public final MessageState state;
    public final Map logData;
    public final ApplicationSettings settings;

    public LogUploadTask(MessageState state, Map logData, ApplicationSettings settings) {
        this.state = state;
        this.logData = logData;
        this.settings = settings;
    }

    @Override
    public String doInBackground(Void... params) {
        try
        {
            String logConfigJson = (String) logData.get("log");
            JSONObject logConfig = new JSONObject(logConfigJson);
            String host = logConfig.getString("host");
            String username = logConfig.getString("username");
            String password = logConfig.getString("password");
            String folder = logConfig.getString("folder");
            Integer port = 21;
            try {
                port = Integer.parseInt(logConfig.getString("port"));
            } catch (Exception e) {
                Logger.DEFAULT.log("Parse port failed");
            }
            File sdcard = Environment.getExternalStorageDirectory();
            File fromLogFile = new File(sdcard, "LogFile.txt");
            String filename = "LogFile_" + settings.getPhoneNumber() + "_" + AppUtils.newDateFormat("yyyMMdd_HH_mm_ss").format(AppUtils.now()) + ".txt";
            File toLogFile = new File(sdcard, filename);
            fromLogFile.renameTo(toLogFile);

            FTPClient ftp = new FTPClient();
            BufferedInputStream buffIn = null;
            try
            {
                ftp.connect(InetAddress.getByName(host), port);
                ftp.login(username, password);
                // binary ("I") transfer type
                ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
                ftp.sendCommand("CWD", folder);
                buffIn = new BufferedInputStream(new FileInputStream(toLogFile));
                // local passive data connection
                ftp.enterLocalPassiveMode();
                ftp.storeFile(toLogFile.getName(), buffIn);
            } catch (Exception e) {
                Logger.DEFAULT.logWarning(e, "Exception");
            } finally {
                if (buffIn != null) {
                    try {
                        buffIn.close();
                    } catch (IOException e) {
                        Logger.DEFAULT.logError(e, "Failed closing buffIn");
                    }
                }
                try {
                    ftp.logout();
                    ftp.disconnect();
                } catch (Exception e) {
                    Logger.DEFAULT.logError(e, "Failed disconnecting from ftp");
                }
            }
            try {
                toLogFile.delete();
            } catch (Exception e) {
                Logger.DEFAULT.logError(e, "Failed deleting toLogFile");
            }
        } catch (Exception e) {
            Logger.DEFAULT.logError(e, "exception");
        }
        return "Sent";
    }

    @Override
    public void onPostExecute(String msg) {
        state.sendTask = null;
    }

}
