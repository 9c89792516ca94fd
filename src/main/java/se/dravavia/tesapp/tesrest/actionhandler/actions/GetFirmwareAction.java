package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.FirmwareVersionDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Downloads a lock firmware version.
 */
public class GetFirmwareAction extends BaseAction<FirmwareVersionDto> {
    private String mFirmwareVersion;

    public void setFirmwareVersion(String firmwareVersion) {
        mFirmwareVersion = firmwareVersion;
    }

    @Override
    public Observable<FirmwareVersionDto> createObservable(String token, TesService tesService) {
        return tesService.getFirmware(token, getDepartmentGuid(), mFirmwareVersion);
    }
}
