/*
 * When a value arrives, stores an AlarmForward that pairs the presenter's current alarm id with
 * the chosen colleague's personnel code; the emitted value is ignored.
 */
package app.alarm.assistance;

import io.reactivex.functions.Consumer;

import se.dravavia.tesapp.data.models.AlarmForward;
import se.dravavia.tesapp.data.models.ColleagueInfo;

public final class StoreAlarmForwardConsumer implements Consumer {
    public final AlarmPresenter presenter;
    public final ColleagueInfo colleague;

    public StoreAlarmForwardConsumer(AlarmPresenter presenter, ColleagueInfo colleagueInfo) {
        this.presenter = presenter;
        this.colleague = colleagueInfo;
    }

    @Override
    public final void accept(Object obj) {
        AlarmPresenter alarmPresenter = this.presenter;
        ColleagueInfo colleagueInfo = this.colleague;
        // The alarm id is read when the value arrives, not when the consumer was built, so it uses
        // whatever alarm the presenter holds at that moment.
        alarmPresenter.dataManager.storeAlarmForward(new AlarmForward(alarmPresenter.alarm.getID(), colleagueInfo.getPersonnelCode()));
    }
}
