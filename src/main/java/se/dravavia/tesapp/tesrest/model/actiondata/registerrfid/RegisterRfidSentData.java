package se.dravavia.tesapp.tesrest.model.actiondata.registerrfid;

/**
 * A resident's RFID tag, as its primary or secondary tag.
 */
public class RegisterRfidSentData {
    public String rfidID;
    public String rfidTag;
    public RfidTagType rfidTagType;

    public RegisterRfidSentData(String rfidID, String rfidTag, RfidTagType rfidTagType) {
        this.rfidID = rfidID;
        this.rfidTag = rfidTag;
        this.rfidTagType = rfidTagType;
    }

    public enum RfidTagType {
        PRIMARY, SECONDARY
    }
}
