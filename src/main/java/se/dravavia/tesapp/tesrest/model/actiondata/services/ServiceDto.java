package se.dravavia.tesapp.tesrest.model.actiondata.services;

/**
 * A service that can be registered on a visit.
 */
public class ServiceDto {
    public String id;
    public String name;
    public String type;
    public String subType;
    public boolean autoJournal;
    public boolean fixedTime;
    public Integer itemCount;
    public String defaultTime;
}
