/*
 * RxJava mapping function, shared as one static instance, that casts each item to AlarmDto and
 * returns its alarmId.
 */
package app.alarm3;

import io.reactivex.functions.Function;

import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

public final class AlarmIdMapper implements Function {
	public static final AlarmIdMapper INSTANCE = new AlarmIdMapper();

	@Override
	public final Object apply(Object alarmDto) {
		return ((AlarmDto) alarmDto).alarmId;
	}
}
