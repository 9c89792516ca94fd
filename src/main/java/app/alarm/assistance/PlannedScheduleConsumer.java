/*
 * Filters an emitted schedule list down to the entries whose status is Planned and shows that
 * subset in the view, keeping their order. Nothing happens when no view is attached.
 */
package app.alarm.assistance;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import app.ui.callback.MainViewListener;
import se.dravavia.tesapp.tesrest.model.actiondata.gethistory.VisitStatusType;
import se.dravavia.tesapp.tesrest.model.generaldata.PatientScheduleDto;

public final class PlannedScheduleConsumer implements Consumer {
    public final AlarmPresenter presenter;

    public PlannedScheduleConsumer(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AlarmPresenter alarmPresenter = this.presenter;
        List list = (List) obj;
        if (alarmPresenter.view != null) {
            ArrayList<PatientScheduleDto> arrayList = new ArrayList<>();
            for (PatientScheduleDto patientScheduleDto : (List<PatientScheduleDto>) list) {
                // Calling equals on the constant means an entry with a null status is simply
                // skipped. A list of three entries with one Planned shows a one-item list, and an
                // empty result still reaches showSchedule.
                if (VisitStatusType.Planned.equals(patientScheduleDto.getStatus())) {
                    arrayList.add(patientScheduleDto);
                }
            }
            ((MainViewListener) alarmPresenter.view).showSchedule(arrayList);
        }
    }
}
