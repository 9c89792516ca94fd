package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable
import se.dravavia.tesapp.tesrest.ServerHandler
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.generaldata.SchedulePingDto
import se.dravavia.tesapp.tesrest.tes.TesService
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState

/**
 * Concrete implementation of BaseAction for sending scheduled pings to the server, on the connections of one device.
 *
 * @param dm80Uuid The uuid of the device which makes this request.
 */
class PingScheduledAction(private val dm80Uuid: String) : BaseAction<SchedulePingDto>() {

    /**
     * Only the token is sent; the target device is picked by getConnections.
     */
    override fun createObservable(token: String, tesService: TesService): Observable<SchedulePingDto> {
        return tesService.scheduledPing(token)
    }

    /**
     * Limits the ping to the connections of the device with dm80Uuid; a null handler gives null.
     */
    override fun getConnections(handler: ServerHandler?): List<ConnectionState>? {
        return handler?.getConnectionsWithUuid(dm80Uuid)
    }
}
