package se.dravavia.tesapp.tesrest.model.actiondata.visit;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

/**
 * Sent when a visit starts.
 */
public class StartVisitSentData {
    public String id;
    public String name;
    public List<String> personIds;
    public List<ActionDto> actions;
    public Date startTime;
    public String startVerification;

    public StartVisitSentData(String id, String name, List<String> personIds, List<ActionDto> actions, Date startTime, String startVerification) {
        this.id = id;
        this.name = name;
        this.personIds = personIds;
        this.actions = actions;
        this.startTime = startTime;
        this.startVerification = startVerification;
    }
}
