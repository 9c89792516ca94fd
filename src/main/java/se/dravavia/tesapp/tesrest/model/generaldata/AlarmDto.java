package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * An alarm as the alarm server sends it.
 */
public class AlarmDto {
    public String alarmId;
    public String code;
    public String type;
    public String typeDescription;
    public String alarmText;
    public Integer priority;
    public int currentStep;
    public Integer revokeTimeout;
    public boolean voiceAlarm;
    public boolean isAccent;
    public boolean ipacs;
    public String color;
    public String state;
    public String status;
    public String personName;
    public String ssn;
    public String address;
    public String geoAddress;
    public String geoCoordinates;
    public String callbackNumber;
    public String departmentName;
    public String videoUrl;
    public boolean requiresAction;
    public boolean requiresPresence;
    public boolean requiresReason;
    public Date timeReceived;
    public PersonDto personInfo;
}
