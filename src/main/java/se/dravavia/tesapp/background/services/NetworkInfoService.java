/*
 * Reports connection state and logs details of the active network each time an intent arrives. The
 * server handler always resends the connection state first. The app then sends connection states
 * with NETWORK_CONNECTIVITY_CHANGE, but only while a session is active. If there is an active
 * network and it is connected, a RetryFailedMmpTask is posted to the main thread. Last, one debug
 * line is built from the network type: data activity, data state and signal strength for mobile,
 * SSID and RSSI for Wi-Fi, and fixed text for any other type.
 */
package se.dravavia.tesapp.background.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.TelephonyManager;

import app.util.AppUtils;

import java.util.List;
import java.util.Locale;

import app.di.appcomponent.AppComponentImpl;
import app.renvedor.PermissionDelegate;
import app.mmp.MmpEvent;
import app.mmp.RetryFailedMmpTask;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;

/**
 * The Network Info Service is used to log information about networks.
 */
public class NetworkInfoService extends IntentService {

    public NetworkInfoService() {
        super("NetworkInfoService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();

        TelephonyManager telephonyManager = (TelephonyManager)
                getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        ConnectivityManager connectivityManager = (ConnectivityManager)
                getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        WifiManager wifiManager = (WifiManager)
                getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Null when there is no active network; then only the two reporting steps run, with no
        // retry and no log line.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // Runs whatever the session and connectivity state.
        TESApp.restComponent.getServerHandler().resendConnectionState();

        AppComponentImpl appComponent = (AppComponentImpl) TESApp.appComponent;
        if (appComponent.getSessionUserPrefs().hasActiveSession()) {
            AppUtils.sendConnectionStates(getApplicationContext(), MmpEvent.NETWORK_CONNECTIVITY_CHANGE);
        }

        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                Context appContext = getApplicationContext();
                // onHandleIntent runs on a worker thread, so the Handler is bound to the main
                // looper and the retry task runs on the main thread.
                Handler handler = new Handler(appContext.getMainLooper());
                handler.post(new RetryFailedMmpTask(appContext, handler));
            }

            String logString;
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    int dataActivity = telephonyManager.getDataActivity();
                    String dataActivityString;
                    // Turns the TelephonyManager activity constant into a name; any value not
                    // listed, including DATA_ACTIVITY_NONE, is logged as "DATA_ACTIVITY_NONE".
                    switch (dataActivity) {
                        case TelephonyManager.DATA_ACTIVITY_IN:
                            dataActivityString = "DATA_ACTIVITY_IN";
                            break;
                        case TelephonyManager.DATA_ACTIVITY_INOUT:
                            dataActivityString = "DATA_ACTIVITY_INOUT";
                            break;
                        case TelephonyManager.DATA_ACTIVITY_OUT:
                            dataActivityString = "DATA_ACTIVITY_OUT";
                            break;
                        case TelephonyManager.DATA_ACTIVITY_DORMANT:
                            dataActivityString = "DATA_ACTIVITY_DORMANT";
                            break;
                        default:
                            dataActivityString = "DATA_ACTIVITY_NONE";
                            break;
                    }

                    int dataState = telephonyManager.getDataState();
                    String dataStateString;
                    // Every value not listed falls into the default and is logged as
                    // "DATA_DISCONNECTED".
                    switch (dataState) {
                        case TelephonyManager.DATA_CONNECTING:
                            dataStateString = "DATA_CONNECTING";
                            break;
                        case TelephonyManager.DATA_CONNECTED:
                            dataStateString = "DATA_CONNECTED";
                            break;
                        case TelephonyManager.DATA_SUSPENDED:
                            dataStateString = "DATA_SUSPENDED";
                            break;
                        default:
                            dataStateString = "DATA_DISCONNECTED";
                            break;
                    }

                    // The value stays -1 when the permission is missing, the cell list is null or
                    // empty, or no cell is GSM, LTE or CDMA.
                    int dbm = -1;
                    // getAllCellInfo needs fine location permission, so the permission is checked
                    // first.
                    if (PermissionDelegate.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
                        List<CellInfo> cellInfo = telephonyManager.getAllCellInfo();

                        if (cellInfo != null) {
                            // Each matching cell overwrites dbm, so the last one in the list wins;
                            // for example, [LTE at -95, GSM at -80] logs -80. Cells of other types
                            // are skipped with a debug line.
                            for (CellInfo c : cellInfo) {
                                if (c instanceof CellInfoGsm) {
                                    dbm = ((CellInfoGsm) c).getCellSignalStrength().getDbm();
                                } else if (c instanceof CellInfoLte) {
                                    dbm = ((CellInfoLte) c).getCellSignalStrength().getDbm();
                                } else if (c instanceof CellInfoCdma) {
                                    dbm = ((CellInfoCdma) c).getCellSignalStrength().getDbm();
                                } else {
                                    Timber.d("NetworkType not relevant");
                                }
                            }
                        }
                    }

                    // Locale.US keeps the formatting of numbers the same on every device.
                    logString =
                            String.format(
                                    Locale.US,
                                    "Mobile operator name is %s, data activity is %s, data state is"
                                            + " %s, GSM signal strength is %d",
                                    telephonyManager.getNetworkOperatorName(),
                                    dataActivityString,
                                    dataStateString,
                                    dbm);
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    // getConnectionInfo is called once for the SSID and once for the RSSI.
                    logString =
                            String.format(
                                    Locale.US,
                                    "WIFI SSID is %s and RSSI is %d",
                                    wifiManager.getConnectionInfo().getSSID(),
                                    wifiManager.getConnectionInfo().getRssi());
                    break;
                default:
                    Timber.d("None of the preferred network types are selected");
                    // Any other connected type gets only this fixed text.
                    logString = "Active network";
                    break;
            }
            Timber.d(logString);
        }
    }
}
