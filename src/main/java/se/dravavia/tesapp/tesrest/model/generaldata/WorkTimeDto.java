package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A worked time span of an LSS shift.
 */
public class WorkTimeDto {
    public Date Start;
    public Date Stop;
    public String Type;
}
