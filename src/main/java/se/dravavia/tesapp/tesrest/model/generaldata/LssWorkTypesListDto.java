package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.List;

/**
 * The LSS work types of a department.
 */
public class LssWorkTypesListDto {
    public List<LssWorkTypeDto> lssWorkTypes;
}
