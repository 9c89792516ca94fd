package app.alarm3;

import f.a.y.g_2;

import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

public final class AlarmIdSelector implements g_2 {
	public static final AlarmIdSelector INSTANCE = new AlarmIdSelector();

	@Override
	public final Object apply(Object alarmDto) {
		// Same mapping as AlarmIdMapper; handleAlarms uses it to collect the revoke id list.
		return ((AlarmDto) alarmDto).alarmId;
	}
}
