package app.client.core.ui.settings;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.dialog.DialogBuilder;
import app.dialog.ToastHelper;
import app.ui.listeners.AlarmSoundSettingDismissListener;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmSoundSettingActivity;
import se.dravavia.tesapp.data.models.AlarmSound;

/**
 * Shows the sound signal of one alarm priority. Tapping it opens the system ringtone picker
 * (request 4, answered in AlarmSoundSettingActivity.onActivityResult, which writes the picked
 * title into nameView); Save stores the picked ringtone on the alarm sound. Closing the dialog
 * closes the screen.
 */
public class RingtoneDialog extends DialogBuilder {
    public final AlarmSoundSettingActivity activity;
    public final AlarmSound alarmSound;
    public final TextView nameView;

    /**
     * The screen the dialog belongs to.
     */
    public interface Listener {
    }

    public RingtoneDialog(AlarmSoundSettingActivity activity, ToastHelper bannerView, AlarmSound alarmSound,
                          Listener listener) {
        super(activity);
        this.activity = activity;
        this.alarmSound = alarmSound;

        setTitleFormat(R.string.alarm_sound_priority, alarmSound.getPriority());
        View signalView = LayoutInflater.from(activity).inflate(R.layout.list_item_two_lines, contentView, false);
        ((TextView) signalView.findViewById(R.id.item)).setText(R.string.sound_signal);
        nameView = signalView.findViewById(R.id.sub_item);
        nameView.setText(alarmSound.getSoundName());
        signalView.setOnClickListener(v -> pickRingtone());
        contentView.addView(signalView);

        setPrimaryButton(R.string.save, v -> saveRingtone());
        setDefaultCancel();
        dismissListener = new AlarmSoundSettingDismissListener(activity);
    }

    /**
     * The picker starts on the alarm sound's current ringtone.
     */
    public final void pickRingtone() {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        if (!TextUtils.isEmpty(alarmSound.getUri())) {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(alarmSound.getUri()));
        }
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Without a pick the alarm sound keeps its ringtone.
     */
    public final void saveRingtone() {
        if (activity.ringtoneUri != null) {
            activity.dataManager.saveAlarmSoundSignal(alarmSound, activity.ringtoneTitle, activity.ringtoneUri.toString());
        }
    }
}
