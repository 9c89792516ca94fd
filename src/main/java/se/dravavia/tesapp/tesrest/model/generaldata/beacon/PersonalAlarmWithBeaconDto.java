/*
 * Carries a person's identity and contact fields together with the beacons detected for them, each
 * beacon being an identifier with a distance.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.beacon;

import java.util.ArrayList;
import java.util.List;

public class PersonalAlarmWithBeaconDto {
    
    public static class Beacon {
        public String id;
        public double distance;

        public Beacon(String id, double distance) {
            this.id = id;
            this.distance = distance;
        }

        @Override
        public String toString() {
            return "Beacon{" +
                    "id='" + id + '\'' +
                    ", distance=" + distance +
                    '}';
        }
    }

    public String username;
    public String name;
    public String personnelId;
    public String phoneNumber;
    /**
     * Starts as an empty list, so a holder built without beacons gives an empty list rather than
     * null.
     */
    public List<Beacon> beacons = new ArrayList<>();

    @Override
    public String toString() {
        // The phone number is printed under the label toPersonPhoneNumber, and the beacon list
        // prints through each Beacon's own toString.
        return "PersonalAlarmWithBeaconDto{" +
                "username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", personnelId='" + personnelId + '\'' +
                ", toPersonPhoneNumber='" + phoneNumber + '\'' +
                ", beacons=" + beacons +
                '}';
    }
}
