package app.alarm3;

import f.a.y.h_2;

import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

/**
 * Only priority 0 passes; a null priority throws when it is unboxed.
 */
public final class EmergencyAlarmPredicate implements h_2 {
	public static final EmergencyAlarmPredicate INSTANCE = new EmergencyAlarmPredicate();

	@Override
	public final boolean c(Object alarmDto) {
		return ((AlarmDto) alarmDto).priority.intValue() == 0;
	}
}
