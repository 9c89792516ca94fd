package se.dravavia.tesapp.tesrest.model.actiondata.department;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.LockDto;

/**
 * The locks of a department and the recommended firmware of each lock kind.
 */
public class LockInfoReceivedData {
    public List<LockDto> locks;
    public String recommendedAce;
    public String recommendedBt;
    public String recommendedMini;
}
