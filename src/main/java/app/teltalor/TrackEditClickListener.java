/*
 * Click handler for the primary edit button. It sends an analytics event labelled by whether the
 * action is planned, then calls the listener's onTrackEdit and dismisses the dialog.
 */
package app.teltalor;

import android.view.View;

import app.telemetry.AnalyticsTracker;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.HitBuilder;
import com.google.android.gms.analytics.Tracker;
import se.dravavia.tesapp.TESApp;

public final class TrackEditClickListener implements View.OnClickListener {
    public final EditActionDialog editActionDialog;

    public TrackEditClickListener(EditActionDialog editActionDialog) {
        this.editActionDialog = editActionDialog;
    }

    @Override
    public final void onClick(View view) {
        EditActionDialog editActionDialog = this.editActionDialog;
        // The tracker comes from the static session store on TESApp, not from the dialog.
        AnalyticsTracker sessionStore = TESApp.sessionStore;
        String label = editActionDialog.action.isPlanned() ? "Planned" : "Unplanned";
        Tracker tracker = sessionStore.tracker;
        // Analytics event: category, action, label and value
        HitBuilder<EventBuilder> eventBuilder = new EventBuilder();
        eventBuilder.set("&ec", "Visit");
        eventBuilder.set("&ea", "Edit Action");
        eventBuilder.set("&el", label);
        // The event value is sent as the string "1".
        eventBuilder.set("&ev", Long.toString(1L));
        // The hit is sent before the listener runs, so it is sent even if onTrackEdit throws.
        tracker.send(eventBuilder.build());
        editActionDialog.listener.onTrackEdit(editActionDialog.action);
        editActionDialog.dialog.dismiss();
    }
}
