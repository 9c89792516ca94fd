package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * A server list of items.
 */
public class ListItemsDto {
    public List<ItemDto> parameters;
}
