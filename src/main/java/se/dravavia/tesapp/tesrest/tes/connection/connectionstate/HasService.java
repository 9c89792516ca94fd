package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * A state in which the server can be called.
 */
public interface HasService {
    TesService getTesService();
}
