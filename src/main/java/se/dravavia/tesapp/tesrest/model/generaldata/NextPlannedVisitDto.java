package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * The next planned visit at the same person.
 */
public class NextPlannedVisitDto {
    public Date dateTime;
    public String visitName;
    public String personnel;
}
