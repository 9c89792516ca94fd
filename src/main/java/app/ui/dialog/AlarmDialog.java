/*
 * Full-screen, non-cancelable dialog that shows one alarm: its type, the person's name or code,
 * and either the SSN or the alarm code depending on the ShowSSN feature. Its acknowledge button
 * hands the dialog to AlarmAckClickListener. That listener reads the alarm and the three
 * collaborators stored here, then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.alarm.AlarmController;
import app.alarm.FeatureSettings;
import app.alarm2.AlarmPlayer;
import app.sync.AlarmAndPresenceActions;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.domain.Dm80Feature;

public class AlarmDialog extends Dialog {
    public final Alarm alarm;
    public FeatureSettings features;

    public final AlarmPlayer alarmRepository;
    public final AlarmAndPresenceActions alarmContext;
    public final AlarmController alarmLog;

    public AlarmDialog(Alarm alarm, Context context, AlarmPlayer alarmRepository, AlarmAndPresenceActions alarmContext, AlarmController alarmLog, FeatureSettings features) {
        super(context, R.style.DialogFullscreen);

        this.alarm = alarm;
        this.alarmRepository = alarmRepository;
        this.alarmContext = alarmContext;
        this.alarmLog = alarmLog;
        this.features = features;

        final View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_emergency, null);
        setContentView(contentView);

        TextView type = contentView.findViewById(R.id.type);
        // TextUtils.isEmpty is true for both null and zero-length descriptions, so either falls
        // back to the emergency_alarm string.
        if (TextUtils.isEmpty(alarm.getTypeDescription())) {
            type.setText(R.string.emergency_alarm);
        } else {
            type.setText(alarm.getTypeDescription());
        }

        TextView ssn = contentView.findViewById(R.id.social_security_nbr);
        ssn.setTypeface(null, Typeface.ITALIC);
        TextView name = contentView.findViewById(R.id.name);
        name.setText(alarm.getPersonNameOrCode());

        // The italic line shows the SSN only when ShowSSN is enabled; otherwise it shows the alarm
        // code.
        if (features.isDm80FeatureEnabled(Dm80Feature.ShowSSN)) {
            ssn.setText(alarm.getSSN());
        } else {
            ssn.setText(alarm.getCode());
        }

        final TextView ackBtn = contentView.findViewById(R.id.positive);
        ackBtn.setOnClickListener(new AlarmAckClickListener(this));

        // The window is stretched to the full screen with the status bar hidden.
        // setCancelable(false) means back presses and outside touches do not close it, leaving the
        // acknowledge button's listener to dismiss it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCancelable(false);
    }
}
