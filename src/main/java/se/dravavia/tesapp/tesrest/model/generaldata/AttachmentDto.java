package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A downloaded attachment (base64 data).
 */
public class AttachmentDto {
    public String contentType;
    public String data;
    public String md5;
    public int length;
}
