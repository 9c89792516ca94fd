/*
 * A Realm transaction that turns a list of alarm log DTOs into AlarmLogEntry objects and hands
 * each one to the realm. It first calls realm.p0 with the AlarmLogEntry class, then copies the
 * DTO's eight fields one to one into a new entry, in list order.
 */
package app.sync;

import io.realm.Realm;

import java.util.List;

import se.dravavia.tesapp.data.models.AlarmLogEntry;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmLogDto;

public final class AlarmLogWriter implements Realm.Transaction {
    /**
     * The list is held by reference and read only when execute runs, so changes made to it before
     * then show up in what is written.
     */
    public final List<AlarmLogDto> alarms;

    public AlarmLogWriter(final List<AlarmLogDto> alarms) {
        this.alarms = alarms;
    }

    @Override
    public final void execute(final Realm realm) {
        final List<AlarmLogDto> alarms = this.alarms;
        realm.p0(AlarmLogEntry.class);
        // With an empty list only the p0 call runs and no entry is added.
        for (final AlarmLogDto alarmLogDto : alarms) {
            final AlarmLogEntry alarmLogEntry = new AlarmLogEntry();
            alarmLogEntry.setAlarmSerialNumber(alarmLogDto.alarmSerialNumber);
            alarmLogEntry.setAlarmCode(alarmLogDto.alarmCode);
            alarmLogEntry.setCareTaker(alarmLogDto.careTaker);
            alarmLogEntry.setAlarmHandled(alarmLogDto.alarmHandled);
            alarmLogEntry.setAlarmReceivedTime(alarmLogDto.alarmReceivedTime);
            alarmLogEntry.setAlarmRespondedName(alarmLogDto.alarmRespondedName);
            alarmLogEntry.setAlarmRespondedTime(alarmLogDto.alarmRespondedTime);
            alarmLogEntry.setAlarmType(alarmLogDto.alarmType);
            realm.l0(alarmLogEntry);
        }
    }
}
