/*
 * Applies alarm sound settings from the server to each locally stored alarm sound. It first stores
 * whether alarm signals are on for the current user and logs the ringtones found on external and
 * internal media. Then, for each stored sound, it takes the DTO entry of the same priority and
 * resolves a ringtone URI by title. It saves the sound flags, signal, quiet hours and volume. A
 * sound whose ringtone can't be resolved, even by the fallback title, is left unchanged.
 */
package app.sync;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.util.Date;

import app.alarm2.RingtoneResolver;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;

public final class AlarmSoundSettingsConsumer implements io.reactivex.functions.Consumer {
    public final AlarmAndPresenceActions actions;

    public AlarmSoundSettingsConsumer(AlarmAndPresenceActions alarmAndPresenceActions) {
        this.actions = alarmAndPresenceActions;
    }

    @Override
    public final void accept(Object obj) {
        AlarmAndPresenceActions alarmAndPresenceActions = this.actions;
        AlarmSoundSettingsDto alarmSoundSettingsDto = (AlarmSoundSettingsDto) obj;
        // The resolver taken from the actions' visitCache field supplies the settings, data
        // manager, context and max volume used below.
        RingtoneResolver ringtoneResolver = alarmAndPresenceActions.visitCache;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        logger.d("Save alarm sound settings: " + ringtoneResolver.settings.getPersonnelCode(), new Object[0]);
        logger.d("Current thread: " + Thread.currentThread().getName());
        // The enabled flag is keyed by the settings' username and takes the DTO's alarmSignal
        // value.
        ringtoneResolver.dataManager.setAlarmEnabled(ringtoneResolver.settings.getUsername(), alarmSoundSettingsDto.alarmSignal);
        // Projection and selection are shared by both logRingtones calls; the single argument "1"
        // matches rows flagged is_ringtone.
        String[] strArr = new String[]{"_id", "title", "_size", "_data"};
        String[] selectionArgs = new String[]{"1"};
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 29 the content URI is fetched by volume name with getContentUri; older versions
        // use the static constant.
        ringtoneResolver.logRingtones(sdkInt >= 29 ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "is_ringtone = ?", strArr, selectionArgs);
        ringtoneResolver.logRingtones(sdkInt >= 29 ? MediaStore.Audio.Media.getContentUri("internal") : MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "is_ringtone = ?", strArr, selectionArgs);
        for (AlarmSound alarmSound : ringtoneResolver.dataManager.getAlarmSounds()) {
            AlarmSoundDtoV2 alarmSoundDto = alarmSoundSettingsDto.getAlarmSound(alarmSound.getPriority());
            String name = new File(alarmSoundDto.soundFile).getName();
            // Strip the file extension to get the ringtone title
            int lastIndexOf = name.lastIndexOf(46);
            // For example, soundFile "/sounds/bell.mp3" gives the name "bell.mp3" and the title
            // "bell"; a name without a dot is used whole.
            String substring = lastIndexOf != -1 ? name.substring(0, lastIndexOf) : name;
            Uri findRingtoneUri = ringtoneResolver.findRingtoneUri(substring);
            // When no ringtone matches the file title, the lookup is retried with the bell title
            // from string resources.
            if (findRingtoneUri == Uri.EMPTY) {
                findRingtoneUri = ringtoneResolver.findRingtoneUri(ringtoneResolver.context.getString(R.string.quantum_bell_title));
            }
            timber.log.Timber.d("Using uri: %s, for title: %s", new Object[]{findRingtoneUri.toString(), substring});
            // If both lookups give Uri.EMPTY, nothing is saved for this sound. Otherwise the saved
            // signal name is still the file-based title, even when the fallback URI was used.
            if (findRingtoneUri != Uri.EMPTY) {
                ringtoneResolver.dataManager.saveAlarmSound(alarmSound, alarmSoundDto.sound, alarmSoundDto.quietHours, alarmSoundDto.vibration);
                ringtoneResolver.dataManager.saveAlarmSoundSignal(alarmSound, substring, findRingtoneUri.toString());
                if (alarmSoundDto.quietHours) {
                    // quietFrom and quietTo are parsed as times of day and stored as Dates, and
                    // only when quiet hours are on.
                    Date time = AppUtils.parseTimeOfDay(alarmSoundDto.quietFrom).getTime();
                    Date time2 = AppUtils.parseTimeOfDay(alarmSoundDto.quietTo).getTime();
                    ringtoneResolver.dataManager.saveSilentHours(alarmSound, time, time2);
                }
                // The DTO scales its volume against the resolver's maxVolume before it is stored.
                ringtoneResolver.dataManager.setAlarmVolume(alarmSound, alarmSoundDto.getVolume(ringtoneResolver.maxVolume));
            }
        }
    }
}
