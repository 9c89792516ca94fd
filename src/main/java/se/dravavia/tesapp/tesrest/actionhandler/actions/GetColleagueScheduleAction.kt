package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.actiondata.personnelschedule.PersonnelSchedule
import se.dravavia.tesapp.tesrest.tes.TesService
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Concrete implementation of BaseAction. Finds out the colleagues scheduled visits.
 *
 * @param colleagueId Server side GUID of the colleague.
 * @param from The starting date.
 * @param to The ending date.
 */
class GetColleagueScheduleAction(colleagueId: String, from: Date, to: Date) : BaseAction<PersonnelSchedule>() {
    /**
     * The Z pattern writes the offset as +hhmm with no colon, e.g. +0100, in the device's default
     * time zone; milliseconds are dropped.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    private var mColleagueId = ""
    private var mFrom = ""
    private var mTo = ""

    init {
        mColleagueId = colleagueId
        // Both dates are turned into strings here, once, so later changes to the passed Date
        // objects do not alter the request.
        mFrom = dateFormat.format(from)
        mTo = dateFormat.format(to)
    }

    override fun createObservable(
        token: String?,
        service: TesService?
    ): Observable<PersonnelSchedule>? {
        // With a null service no request is made and null is returned.
        return service?.getColleagueSchedule(token, getDepartmentGuid(),mColleagueId,  mFrom, mTo)
    }

}
