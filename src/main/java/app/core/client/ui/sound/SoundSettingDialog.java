package app.core.client.ui.sound;

/**
 * The dialog that edits the sound of one alarm priority (RingtoneDialog) and the listener of the
 * screen that opens it.
 */
public final class SoundSettingDialog {
    private SoundSettingDialog() {
    }

    /**
     * The screen a sound setting dialog belongs to.
     */
    public interface Listener {
    }
}
