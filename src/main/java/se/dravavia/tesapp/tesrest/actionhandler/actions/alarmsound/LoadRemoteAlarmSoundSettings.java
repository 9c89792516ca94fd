package se.dravavia.tesapp.tesrest.actionhandler.actions.alarmsound;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.alarmsound.AlarmSoundSettingsDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the alarm sound settings the user keeps on the server.
 */
public class LoadRemoteAlarmSoundSettings extends BaseAction<AlarmSoundSettingsDto> {
    private String mUserUuid;

    public void setUserUuid(String userUuid) {
        mUserUuid = userUuid;
    }

    @Override
    public Observable<AlarmSoundSettingsDto> createObservable(String token, TesService tesService) {
        return tesService.getAlarmSoundSettings(token, getDepartmentGuid(), mUserUuid);
    }
}
