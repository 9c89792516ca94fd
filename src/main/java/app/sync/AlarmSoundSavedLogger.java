/*
 * Success callback that ignores the server response and logs, at debug level, the AlarmSoundDtoV2
 * captured at construction, rendered by its toString.
 */
package app.sync;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundDtoV2;

/**
 * Logs alarm sounds that were saved.
 */
public final class AlarmSoundSavedLogger implements io.reactivex.functions.Consumer<ResponseBody> {
    public final AlarmSoundDtoV2 sound;

    public AlarmSoundSavedLogger(AlarmSoundDtoV2 sound) {
        this.sound = sound;
    }

    @Override public void accept(ResponseBody responseBody) {
        timber.log.Timber.d("Saved alarm sound: " + sound, new Object[0]);
    }
}
