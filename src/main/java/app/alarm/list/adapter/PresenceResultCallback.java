/*
 * Carries one presence's reason-dialog result back to AlarmListPresenter by posting a
 * PresenceUpdateRunnable on its main-thread handler.
 */
package app.alarm.list.adapter;

import android.text.TextUtils;

import app.ui.dialog.ReasonDialog;
import se.dravavia.tesapp.data.models.Presence;

public class PresenceResultCallback implements ReasonDialog.Callback {
    public final AlarmListPresenter presenter;
    public final Presence presence;
    public final String tagId;

    public PresenceResultCallback(AlarmListPresenter presenter, Presence presence, String tagId) {
        this.presenter = presenter;
        this.presence = presence;
        this.tagId = tagId;
    }

    @Override
    public void onConfirm(String reasonCode, String reasonText) {
        // A null or empty reason code is ignored, as is cancelling, so the presence keeps running.
        if (!TextUtils.isEmpty(reasonCode)) {
            presenter.mainHandler.post(new PresenceUpdateRunnable(this, presence, reasonCode, tagId));
        }
    }

    @Override
    public void onCancel() {
    }
}
