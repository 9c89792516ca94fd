/*
 * Builds a read-only detail dialog for one alarm by inflating a scrolling layout and filling it
 * with the alarm's person, code, received and acknowledged times, reason, verification method and
 * actions. Sections with no data are hidden. Tapping the person opens that person's info screen
 * through PersonClickListener, which reads the public activity field and dismisses the dialog.
 * show() posts a ScrollToTopRunnable, which reads the scrollView field to reset the scroll
 * position once the dialog is up.
 */
package app.alarm.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.activity.base.BaseActivity;
import app.dialog.DialogBuilder;
import app.ui.visit.ActionListAdapter;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Alarm;

public class AlarmHistoryDialog extends DialogBuilder {
    /**
     * Read by PersonClickListener to show the person fragment.
     */
    public BaseActivity activity;
    /**
     * Read by ScrollToTopRunnable after the dialog is shown.
     */
    public final ScrollView scrollView;

    public AlarmHistoryDialog(BaseActivity activity, Alarm alarm) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against contentView for layout parameters but not attached (false); it is added
        // with addView only after every child view is filled.
        scrollView = (ScrollView) inflater.inflate(R.layout.dialog_alarm_history, contentView, false);

        TextView userView = (TextView) scrollView.findViewById(R.id.userinfo);
        TextView codeView = (TextView) scrollView.findViewById(R.id.code);
        TextView receivedView = (TextView) scrollView.findViewById(R.id.received_time);
        TextView acknowledgedView = (TextView) scrollView.findViewById(R.id.acknowledge_time);
        TextView reasonView = (TextView) scrollView.findViewById(R.id.reason);
        TextView reasonLabel = (TextView) scrollView.findViewById(R.id.reason_label);
        TextView verificationMethodView = (TextView) scrollView.findViewById(R.id.verification_method);
        TextView actionsLabel = (TextView) scrollView.findViewById(R.id.actions_label);
        ListView actionList = (ListView) scrollView.findViewById(R.id.list);

        ActionListAdapter actionListAdapter = new ActionListAdapter(this.activity);
        actionListAdapter.setActions(alarm.getActions(), false);
        // Actions are listed for viewing only, so their edit controls are hidden.
        actionListAdapter.hideEditActions();
        actionList.setAdapter(actionListAdapter);

        AppUtils.fitListViewHeight(actionList);
        // With no actions the label is hidden, while the empty list view stays in the layout.
        if (actionListAdapter.isEmpty()) {
            actionsLabel.setVisibility(View.GONE);
        }

        // Without a person the user row is hidden and no listener is set, so PersonClickListener
        // can call getPerson() without a null check.
        if (alarm.getPerson() != null) {
            userView.setText(alarm.getPersonNameOrCode());
            userView.setOnClickListener(new PersonClickListener(this, alarm));
        } else {
            userView.setVisibility(View.GONE);
        }

        codeView.setText(alarm.getCode());
        receivedView.setText(AppUtils.formatDateTime(alarm.getTimeReceived()));
        acknowledgedView.setText(AppUtils.formatDateTime(alarm.getTimeAcknowledged()));

        // A null or empty reason name hides both the label and the value.
        if (TextUtils.isEmpty(alarm.getReasonName())) {
            reasonLabel.setVisibility(View.GONE);
            reasonView.setVisibility(View.GONE);
        } else {
            reasonView.setText(alarm.getReasonName());
        }

        String verificationMethod = alarm.getPresenceVerification();
        String verificationMethodText;
        // The literal comes first, so a null verification value falls through to the manual text
        // instead of throwing. "Lock" maps to a localized string, "RFID" is shown as is, and any
        // other value counts as manual.
        if ("Lock".equals(verificationMethod)) {
            verificationMethodText = this.activity.getString(R.string.button_lock);
        } else if ("RFID".equals(verificationMethod)) {
            verificationMethodText = "RFID";
        } else {
            verificationMethodText = this.activity.getString(R.string.manual);
        }
        verificationMethodView.setText(verificationMethodText);

        contentView.addView(scrollView);
        setTitle(alarm.getTypeDescription());
        // A single OK button with no listener, so pressing it only closes the dialog.
        setCancelButton(R.string.ok, null);
    }

    @Override
    public void show() {
        // The scroll reset is posted to the view's queue rather than done here, so it runs later
        // on the UI thread after the dialog has been shown.
        super.show();
        scrollView.post(new ScrollToTopRunnable(this));
    }
}
