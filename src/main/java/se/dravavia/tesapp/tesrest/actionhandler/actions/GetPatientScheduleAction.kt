package se.dravavia.tesapp.tesrest.actionhandler.actions

import io.reactivex.Observable
import se.dravavia.tesapp.tesrest.actionhandler.BaseAction
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto
import se.dravavia.tesapp.tesrest.tes.TesService
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Concrete implementation of BaseAction for fetching the patient schedule
 *
 * @param personId The GUID of the person we want to fetch the schedule for
 * @param from Date parameter to base the schedule from
 * @param to Date parameter to base the schedule from
 */
class GetPatientScheduleAction(personId: String, from: Date, to: Date) : BaseAction<List<PatientScheduleDto>>() {

    /**
     * Offset is written as +hhmm, e.g. +0100, in the device's default time zone; milliseconds are
     * dropped.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    private var mPersonId = ""
    private var mFrom = ""
    private var mTo = ""

    init {
        mPersonId = personId
        // The init block runs after the property initializers above, so dateFormat is already set
        // when the dates are formatted.
        mFrom = dateFormat.format(from)
        mTo = dateFormat.format(to)
    }

    override fun createObservable(
        token: String?,
        service: TesService?
    ): Observable<List<PatientScheduleDto>>? {
        // A null service yields null instead of a request.
        return service?.getPatientSchedule(token, getDepartmentGuid(), mPersonId, mFrom, mTo)
    }

}
