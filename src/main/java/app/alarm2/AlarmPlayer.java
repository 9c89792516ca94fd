/*
 * Plays a looping sound on the alarm stream for a limited time, and reports messages either as a
 * notification plus the default sound or, while inApp is set, as a toast plus vibration. playSound
 * asks for audio focus, saves the user's alarm volume once, starts a MediaPlayer and posts an
 * AlarmResetTask that later stops it and restores the volume. stopIfCurrent and the focus listener
 * can end a sound early. previousVolume, persistent and currentSound are shared with
 * AlarmResetTask, and the Handler holds the pending reset.
 */
package app.alarm2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import app.session.SessionUserPrefs;
import app.ui.feedback.VibrationHelper;
import app.dialog.ToastHelper;
import diag.log.Logger;
import app.util.AppUtils;

import se.dravavia.tesapp.data.models.AlarmSound;
import se.dravavia.tesapp.data.realm.RealmFactory;

public class AlarmPlayer {
    /**
     * android.resource URI prefix for the raw resources of a fixed package; appending a resource
     * id gives a playable URI.
     */
    public static String soundUriPrefix = String.format("android.resource://%s/", "se.dravavia.accentsmart");

    public RealmFactory dataManager;
    public SessionUserPrefs settings;
    public MediaPlayer mediaPlayer;
    public final AudioManager audioManager;
    public final int maxVolume;
    /**
     * Integer.MAX_VALUE means no volume is saved. Only then does playSound store the user's alarm
     * volume here, and AlarmResetTask restores it and sets the marker back.
     */
    public int previousVolume = Integer.MAX_VALUE;
    public boolean inApp;
    /**
     * While true, playSound skips new requests until AlarmResetTask or stopIfCurrent clears it.
     */
    public boolean persistent;
    public final Handler handler;
    /**
     * Type passed to playSound; stopIfCurrent matches on it, and the default sound leaves it null.
     */
    public String currentSound;
    /**
     * Priority of the alarm sound AlarmNotifier last started; a lower number wins while a sound
     * plays.
     */
    public int currentPriority;
    public Context context;
    public final ToastHelper uiHelper;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // On permanent or transient loss, focus is given back and a typed sound stops; an
            // untyped sound plays on until its reset runs.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                audioManager.abandonAudioFocus(audioFocusListener);
                if(currentSound != null) {
                    stopIfCurrent(currentSound);
                }
            }
        }

    };
    public final NotificationHelper notificationHelper;

    public AlarmPlayer(RealmFactory realmFactory,
                       Context context,
                       SessionUserPrefs settings,
                       ToastHelper uiHelper,
                       NotificationHelper notificationHelper) {

        this.dataManager = realmFactory;
        this.context = context;
        this.settings = settings;
        this.uiHelper = uiHelper;
        handler = new Handler();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        this.notificationHelper = notificationHelper;

    }

    public final void showMessage(int resourceId, Object... args) {
        // inApp is set elsewhere. When it is false, the message goes out as notification 92, the
        // id that setLoggedIn also cancels on logout.
        if (!inApp) {
            String message = context.getString(resourceId, args);
            Intent intent = new Intent(notificationHelper.context,
                    AppUtils.getStartActivityClass(notificationHelper.appSettings));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Notification notification = notificationHelper.buildNotification(intent, message, false, false)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .build();
            notificationHelper.notificationManager.notify(92, notification);
            playDefaultSound();
        } else {
            uiHelper.showToast(uiHelper.context.getString(resourceId, args),
                    se.dravavia.accentsmart.R.drawable.rounded_corner_orange_bg, org.pjsip.pjsua2.R.color.white);
            VibrationHelper.vibratePattern(context, VibrationHelper.WARNING_PATTERN);
        }
    }

    public final boolean isOutsideSilentHours(AlarmSound alarmSound) {
        if (alarmSound.isSilentHoursEnabled()) {
            Date startOff = alarmSound.getStartOff();
            Date endOff = alarmSound.getEndOff();
            Calendar calendar = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            today.clear();

            // today was cleared, so now carries only the hour and minute on the cleared base date;
            // startOff and endOff must hold times on that same date for the millisecond comparison
            // to line up.
            today.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));

            Date now = today.getTime();
            long timeFrom = startOff.getTime();
            long timeTo = endOff.getTime();
            long timeNow = now.getTime();
            // A range whose end is not after its start wraps past midnight
            boolean withinTime = timeTo > timeFrom ? timeNow >= timeFrom && timeNow <= timeTo : timeNow >= timeFrom || timeNow <= timeTo;

            // Example: silent 22:00 to 06:00 wraps, so 23:30 counts as within and 12:00 does not.
            // Equal start and end also take the wrap branch, where every time is within.
            return !withinTime;
        }
        return true;
    }


    public final void playDefaultSound() {
        // Skipped while a typed sound plays. The default sound plays for 1000 ms at alarm volume 4
        // with a null type.
        if (currentSound == null) {
            VibrationHelper.vibratePattern(context, VibrationHelper.WARNING_PATTERN);
            // Raw resource id of the default alarm sound
            playSound(soundUriPrefix + "2131755008", 1000, 4, false, null, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    /**
     * Stop player
     */
    public final synchronized void stopPlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public final void playSound(final String alarmSound, int delay, int volume, boolean persistent, String soundType, int audioFocusDuration) {
        // Focus is requested on every call. A refusal drops only non-persistent requests, while a
        // persistent one plays without focus.
        int focusResult = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_ALARM, audioFocusDuration);
        if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (!persistent) {
                return;
            }
        }
        if (!this.persistent) {
            // Clearing all callbacks cancels the earlier reset, so the old timer cannot cut this
            // sound short.
            handler.removeCallbacksAndMessages(null);
            this.persistent = persistent;

            // Saved only when no value is held. With user volume 5, a play at 4 saves 5, a second
            // play at 6 before the reset keeps 5, and the reset restores 5.
            if (previousVolume == Integer.MAX_VALUE) {
                previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            }
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, 0);
            stopPlayer();
            currentSound = soundType;
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(context, Uri.parse(alarmSound));
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mediaPlayer.prepare();
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            } catch (IOException e) {
                Logger.ROOT.error("Failed playing alarm sound", e);
                Logger.ROOT.error(e.getMessage());
                e.printStackTrace();
                Logger.ROOT.info("Playing fallback alarm sound");
                try {
                    Uri fallbackUri = Uri.parse("android.resource" + File.pathSeparator + File.separator + File.separator + context.getPackageName() + File.separator + "2131755013");
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(context, fallbackUri);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                    mediaPlayer.prepare();
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                } catch (IOException err) {
                    Logger.ROOT.error("Failed playing fallback alarm sound!", err);
                    Logger.ROOT.error(err.getMessage());
                    err.printStackTrace();
                }
            }

            // Playback lasts delay milliseconds unless stopIfCurrent or another accepted play
            // removes this reset first.
            handler.postDelayed(new AlarmResetTask(this), delay);
        }
    }

    public void stopIfCurrent(String sound) {
        // sound must not be null. A match also removes pending callbacks, the reset task among
        // them, so AlarmResetTask does not run for this sound.
        if (sound.equals(currentSound)) {
            stopPlayer();
            persistent = false;

            // Cancel vibration
            VibrationHelper.cancel(context);
            currentSound = null;

            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * A revoked alarm stops sounding, and its alarm notification (95) goes.
     */
    public final void onAlarmRevoked(String alarmId) {
        stopIfCurrent(alarmId);
        notificationHelper.notificationManager.cancel(95);
    }

    /**
     * An alarm being called back stops sounding, as one that is accepted does.
     */
    public final void markAlarmCalled(String alarmId) {
        stopIfCurrent(alarmId);
    }

    /**
     * The name AlarmNotifier uses for playSound.
     */
    public final void play(String alarmSound, int delay, int volume, boolean persistent, String soundType, int audioFocusDuration) {
        playSound(alarmSound, delay, volume, persistent, soundType, audioFocusDuration);
    }

    /**
     * A sound is available when it is not within its silent hours.
     */
    public final boolean isSoundAvailable(AlarmSound alarmSound) {
        return isOutsideSilentHours(alarmSound);
    }
}
