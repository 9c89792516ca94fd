package se.dravavia.tesapp.tesrest.model.actiondata.visit;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.model.generaldata.ActionDto;

/**
 * Sent when a visit is rejected (missed) or cancelled, with the exception reason.
 */
public class NonFinishedVisitSentData {
    public String id;
    public String name;
    public List<String> personIds;
    public List<ActionDto> actions;
    public Date startTime;
    public String startVerification;
    public Date stopTime;
    public String stopVerification;
    public boolean timeChanged;
    public String exceptionId;

    public NonFinishedVisitSentData(String id, String name, List<String> personIds, List<ActionDto> actions, Date startTime, String startVerification, Date stopTime, String stopVerification, boolean timeChanged, String exceptionId) {
        this.id = id;
        this.name = name;
        this.personIds = personIds;
        this.actions = actions;
        this.startTime = startTime;
        this.startVerification = startVerification;
        this.stopTime = stopTime;
        this.stopVerification = stopVerification;
        this.timeChanged = timeChanged;
        this.exceptionId = exceptionId;
    }
}
