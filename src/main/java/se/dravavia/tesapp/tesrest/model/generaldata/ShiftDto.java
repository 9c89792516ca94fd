package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * A planned LSS shift (from and to as yyyy-MM-dd'T'HH:mm:ssZ).
 */
public class ShiftDto {
    public String from;
    public String to;
}
