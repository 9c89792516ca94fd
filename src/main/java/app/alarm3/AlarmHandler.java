/*
 * Contract for taking a batch of alarm DTOs from a named source and scheduling a stored alarm's
 * revoke.
 */
package app.alarm3;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

public interface AlarmHandler {

	void handleAlarms(
			List<? extends AlarmDto> dtos,
			String source
	);

	void scheduleRevoke(Alarm alarm);


}
