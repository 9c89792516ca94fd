/*
 * Plain data holder pairing an identifier with a battery level, which toString prints field by
 * field.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.beacon;

public class BatteryStatusDto {
    public String id;
    public int level;

    @Override
    public String toString() {
        return "BatteryStatusDto{" +
                "id='" + id + '\'' +
                ", level=" + level +
                '}';
    }
}
