package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable
import se.dravavia.tesapp.tesrest.ServerHandler
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData
import se.dravavia.tesapp.tesrest.tes.TesService
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.ConnectionState

/**
 * Concrete implementation of BaseAction for sending pushed pings to the server, on the connections of one device.
 *
 * @param dm80uuid The uuid of the device which makes this request.
 */
class PingPushedAction(private val dm80uuid: String) : BaseAction<CheckConnectionReceivedData>() {

    /**
     * Only the token is sent; no department or device id goes into the request itself.
     */
    override fun createObservable(token: String, tesService: TesService): Observable<CheckConnectionReceivedData> {
        return tesService.pushedPing(token)
    }

    /**
     * The device is chosen here, not in the request: only connections matching dm80uuid are
     * pinged. A null handler gives null.
     */
    override fun getConnections(handler: ServerHandler?): List<ConnectionState?>? {
        return handler?.getConnectionsWithUuid(dm80uuid)
    }
}
