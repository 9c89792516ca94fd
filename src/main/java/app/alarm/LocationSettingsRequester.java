package app.alarm;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationRequest;

import app.activity.base.BaseActivity;
import app.ui.feedback.BooleanListener;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import timber.log.Timber;

/**
 * Requests location settings for ensuring the settings needed
 * are active on the users phone
 */
public class LocationSettingsRequester {

    public final BaseActivity fragment;
    /**
     * Set by each request and cleared after its first result, so a callback fires at most once. A
     * newer request replaces an unanswered one.
     */
    public BooleanListener pendingCallback;

    public LocationSettingsRequester(BaseActivity fragment) {
        this.fragment = fragment;
    }

    /**
     * Results for any request id other than 199 are only logged and leave the callback untouched.
     */
    public void finishRequest(int requestId, boolean result) {

        // 199 is the only id this flow uses. It is shared with the success listener and the
        // resolution intent.
        if (requestId == 199) {
            BooleanListener callback = pendingCallback;
            if (callback != null) {
                callback.onValueChanged(result);
                pendingCallback = null;
            }
        } else {
            Timber.d("Invalid request id", new Object[0]);
        }
    }

    /**
     * Asynchronously checks if the requested setting is enabled
     *
     * @param settingId the setting type to check for
     * @param callback callback indicating if the setting is enabled
     */
    public void requestLocationSettings(int settingId, BooleanListener callback) {

        // Stored before the setting id is checked, so even a rejected request leaves this callback
        // pending and replaces the previous one.
        pendingCallback = callback;

        // If setting requested does not exist, error out
        if (common.enums.util.DeviceTypeCheck.ordinal(settingId) != 0) {

            Timber.d("Undefined setting requested", new Object[0]);
            return;
        }

        LocationRequest locationRequest = new LocationRequest();

        // high accuracy priority
        locationRequest.setPriority(100);

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);

        BaseActivity activity = this.fragment;
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build();
        Task task = LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest);

        LocationSettingsSuccessListener successListener = new LocationSettingsSuccessListener(this);
        Objects.requireNonNull(task);
        Executor executor = TaskExecutors.MAIN_THREAD;
        // Both listeners run on the same executor. Success reports through finishRequest, and
        // failure may show a dialog; neither calls the callback directly.
        task.addOnSuccessListener(executor, successListener);

        LocationSettingsFailureListener failureListener = new LocationSettingsFailureListener(this);
        task.addOnCompleteListener(executor, failureListener);
    }
}
