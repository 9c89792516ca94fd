package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * The planned LSS shifts of one type.
 */
public class ShiftTypeDto {
    public String type;
    public List<ShiftDto> shifts;
}
