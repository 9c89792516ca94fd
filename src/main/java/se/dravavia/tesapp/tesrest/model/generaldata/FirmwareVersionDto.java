package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A lock firmware image.
 */
public class FirmwareVersionDto {
    public String version;
    public String checksum;
    public String data;
    public String dataLength;
    public String decodedDataLength;
}
