/*
 * Handles the Enable button of the location settings dialog. It launches the Play services
 * resolution from the requester's activity so the user can turn the needed settings on.
 */
package app.alarm;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;

import java.util.Objects;

import timber.log.Timber;
import androidx.fragment.app.FragmentActivity;

public final class ResolutionClickListener implements View.OnClickListener {
    public final LocationSettingsRequester owner;
    public final ResolvableApiException resolvable;

    @Override
    public final void onClick(View view) {
        LocationSettingsRequester owner = this.owner;
        ApiException apiException = this.resolvable;
        Objects.requireNonNull(owner);
        try {
            FragmentActivity activity = owner.fragment;
            PendingIntent resolution = resolvable.getResolution();
            if (resolution != null) {
                Objects.requireNonNull(resolution, "null reference");
                // Request code 199 is the only id finishRequest accepts. A null resolution
                // launches nothing, and a send failure is only logged, so in both cases the
                // pending callback stays unanswered.
                activity.startIntentSenderForResult(resolution.getIntentSender(), 199, null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException sendException) {
            Timber.e(sendException);
        }
    }

    public ResolutionClickListener(LocationSettingsRequester owner, ResolvableApiException resolvable) {
        this.owner = owner;
        this.resolvable = resolvable;
    }
}
