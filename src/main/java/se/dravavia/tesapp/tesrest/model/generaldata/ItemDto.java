package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * An entry of a server list (reasons, visit names, activity types ...).
 */
public class ItemDto {
    public String id;
    public String name;
}
