package app.alarm;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;

import app.activity.base.BaseActivity;
import app.ui.feedback.BooleanListener;

import d.e.a.c.e.k.b_2;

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
        if (c.e.a.g_2.d(settingId) != 0) {

            Timber.d("Undefined setting requested", new Object[0]);
            return;
        }

        LocationRequest locationRequest = new LocationRequest();

        // high accuracy priority
        locationRequest.e = 100;

        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);

        BaseActivity activity = this.fragment;
        d.e.a.c.e.k.a.g_2<d.e.a.c.g.e.l_2> api = d.e.a.c.h.a.a_4;
        b_2 settingsClient = new d.e.a.c.h.f_2(activity);
        d.e.a.c.h.b_2 settingsRequest = new d.e.a.c.h.b_2(requests, false, false, null);
        d.e.a.c.g.e.s settingsApi = d.e.a.c.h.a.d_4;
        d.e.a.c.e.k.c_2 apiClient = settingsClient.h;
        Objects.requireNonNull(settingsApi);
        BasePendingResult result = apiClient.a(new d.e.a.c.g.e.t(apiClient, settingsRequest));
        d.e.a.c.h.c_2 response = new d.e.a.c.h.c_2();
        d.e.a.c.e.l.j0 resultConverter = new d.e.a.c.e.l.j0(response);
        d.e.a.c.e.l.h0 statusConverter = d.e.a.c.e.l.o_2.a;
        d.e.a.c.k.h_2 taskSource = new d.e.a.c.k.h_2<>();
        result.addStatusListener(new d.e.a.c.e.l.i0(result, taskSource, resultConverter, statusConverter));
        d.e.a.c.k.e0 task = taskSource.a_4;

        LocationSettingsSuccessListener successListener = new LocationSettingsSuccessListener(this);
        Objects.requireNonNull(task);
        Executor executor = d.e.a.c.k.i_2.a;
        // Both listeners run on the same executor. Success reports through finishRequest, and
        // failure may show a dialog; neither calls the callback directly.
        task.d(executor, successListener);

        LocationSettingsFailureListener failureListener = new LocationSettingsFailureListener(this);
        task.b.a(new d.e.a.c.k.t<>(executor, failureListener));
        task.t();
    }
}
