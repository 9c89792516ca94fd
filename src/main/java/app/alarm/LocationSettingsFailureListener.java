/*
 * Handles the failure path of LocationSettingsRequester's settings check. It runs on every
 * completion of the task. When the task succeeded, getResult returns normally and nothing happens
 * here, leaving the answer to LocationSettingsSuccessListener. A resolvable failure shows a dialog
 * whose Enable button starts the resolution. Any other ApiException answers the requester's
 * pending callback with false.
 */
package app.alarm;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import timber.log.Timber;

import app.dialog.DialogBuilder;
import se.dravavia.accentsmart.R;

public final class LocationSettingsFailureListener implements OnCompleteListener {
    public final LocationSettingsRequester owner;

    @Override
    public final void onComplete(Task task) {
        LocationSettingsRequester owner = this.owner;
        Objects.requireNonNull(owner);
        // getResult rethrows the task's failure as an ApiException so that its status code can be
        // checked.
        try {
            ((Task<?>) task).getResult(ApiException.class);
        } catch (ApiException exception) {
            // 6: the settings can be fixed by a resolution
            if (exception.getStatusCode() == 6) {
                try {
                    // If the exception is not resolvable, the cast fails and the error is only
                    // logged, so the pending callback stays unanswered.
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    DialogBuilder dialog = new DialogBuilder(owner.fragment);
                    dialog.setTitleRes(R.string.location_service);
                    dialog.setMessageRes(R.string.location_setting);

                    dialog.setPrimaryButton(
                            R.string.enable,
                            new ResolutionClickListener(owner, resolvable));

                    // Cancel closes the dialog without calling finishRequest, so the pending
                    // callback stays set.
                    dialog.setSecondaryButton(
                            R.string.cancel,
                            NoOpClickListener.INSTANCE);

                    dialog.show();
                } catch (ClassCastException castException) {
                    Timber.e(castException);
                }
            } else {
                // Settings that no resolution can fix answer the pending callback with false.
                owner.finishRequest(199, false);
            }
        }
    }

    public LocationSettingsFailureListener(LocationSettingsRequester owner) {
        this.owner = owner;
    }
}
