package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * The key of a lock gateway (TBDN) and how long it is valid.
 */
public class TBDNDto {
    public String tbdnk;
    public String address;
    public long validFromSeconds;
    public long validUntilSeconds;
}
