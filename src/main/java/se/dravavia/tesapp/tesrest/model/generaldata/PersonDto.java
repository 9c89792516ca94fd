package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * A resident (person) and what staff need to know to visit them.
 */
public class PersonDto {
    public String id;
    public String ssn;
    public List<String> alarmCodes;
    public String firstName;
    public String lastName;
    public String phoneNo;
    public String mobilePhone;
    public String callbackNumber;
    public String healthInformation;
    public String address;
    public String zipCode;
    public String city;
    public String doorCode;
    public String keyInfo;
    public String routeDescription;
    public String rfid;
    public String rfid2;
    public boolean hasNotes;
    public boolean hasRelay;
    public boolean isInactive;
    public boolean hasCamera;
    public boolean showAllServices;
    public List<RelativeDto> relatives;
    public List<String> grantedServices;
    public List<ShiftTypeDto> lssSchedule;
    public List<LockDto> locks;
}
