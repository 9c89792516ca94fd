/*
 * Callback contract for a sound-settings view. It gets display texts, the AlarmSound list with an
 * enabled flag, a volume level with its own enabled flag, and a selected position. It also gets
 * play requests, which carry a file path, and stop requests.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.models.AlarmSound;

public interface AlarmSoundListener extends BaseListener {
    void showSoundInfo(String title, String subTitle, String soundText, String volumeText);

    void setSoundEnabled(boolean soundEnabled, int position);

    void playSound(String filepath);

    void stopSound();

    void showSounds(List<AlarmSound> alarmSoundItems, boolean soundEnabled);

    void setVolumeLevel(int volumeLevel, boolean enabled);

    void selectSound(int position);
}
