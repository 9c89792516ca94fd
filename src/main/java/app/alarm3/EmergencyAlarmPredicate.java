/*
 * RxJava filter that passes an AlarmDto only when its priority equals 0; a null priority throws on
 * unboxing.
 */
package app.alarm3;

import io.reactivex.functions.Predicate;

import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

public final class EmergencyAlarmPredicate implements Predicate {
	public static final EmergencyAlarmPredicate INSTANCE = new EmergencyAlarmPredicate();

	@Override
	public final boolean test(Object alarmDto) {
		return ((AlarmDto) alarmDto).priority.intValue() == 0;
	}
}
