package se.dravavia.tesapp.tesrest.model.actiondata.services;

import java.util.List;

/**
 * The services of a department.
 */
public class ServicesReceivedData {
    public List<ServiceDto> services;
}
