package se.dravavia.tesapp.tesrest.model.actiondata.presence;

/**
 * Pauses or resumes a presence.
 */
public class PausePresenceSentData {
    public String presenceId;
    public boolean pause;

    public PausePresenceSentData(String presenceId, boolean pause) {
        this.presenceId = presenceId;
        this.pause = pause;
    }
}
