package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A planned personnel activity.
 */
public class ActivityDto {
    public String id;
    public String instanceID;
    public String name;
    public String description;
    public Date startTime;
    public int duration;
    public String travelMode;
    public String info;
}
