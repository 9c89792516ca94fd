/*
 * Click handler that asks for the record-audio permission through PermissionDelegate, with an
 * explanation string. It passes OwnerRunnableA, which calls the presenter's onAddNote, as the
 * callback.
 */
package app.ui.visit;

import android.view.View;

import app.renvedor.PermissionDelegate;
import se.dravavia.accentsmart.R;

public final class AudioPermissionClickListener implements View.OnClickListener {
    public final VisitFragment2 fragment;

    public AudioPermissionClickListener(VisitFragment2 visitFragment) {
        this.fragment = visitFragment;
    }

    @Override
    public final void onClick(View view) {
        PermissionDelegate.requestPermission(this.fragment.getActivity(), R.string.record_audio_permission_explanation,
                "android.permission.RECORD_AUDIO", new OwnerRunnableA(this.fragment));
    }
}
