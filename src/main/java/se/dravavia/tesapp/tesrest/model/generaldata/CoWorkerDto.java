package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * The co-worker of a double-staffed visit.
 */
public class CoWorkerDto {
    public Date dateTime;
    public String personnel;
    public String phone;
    public boolean mainVisit;
}
