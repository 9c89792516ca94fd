package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitReceivedData
import se.dravavia.tesapp.tesrest.tes.TesService
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Concrete implementation of BaseAction. Searches for all visits reported for one colleague.
 *
 * @param id GUID of the colleague we want to search for
 * @param from Date to start search from
 * @param to Date to end search
 */
open class GetColleagueVisitHistory(id: String, from: Date, to: Date) : BaseAction<List<VisitReceivedData>>() {
    /**
     * Must stay above mFrom and mTo: property initializers run in order, and formatting before
     * this line would hit a null dateFormat.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    private val mColleagueId = id
    private val mFrom = dateFormat.format(from)
    private val mTo = dateFormat.format(to)

    override fun createObservable(
        token: String?,
        service: TesService?
    ): Observable<List<VisitReceivedData>>? {
        // A null service gives a null observable and no request.
        return service?.getColleagueVisitHistory(token, getDepartmentGuid(), mColleagueId, mFrom, mTo)
    }
}
