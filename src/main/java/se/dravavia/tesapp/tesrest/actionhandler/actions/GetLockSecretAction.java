package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.LockSecretDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the secret a lock is configured with when it is installed.
 */
public class GetLockSecretAction extends BaseAction<LockSecretDto> {
    private String mDeviceAddress;

    public void setDeviceAddress(String deviceAddress) {
        mDeviceAddress = deviceAddress;
    }

    @Override
    public Observable<LockSecretDto> createObservable(String token, TesService tesService) {
        return tesService.getLockSecret(token, getDepartmentGuid(), mDeviceAddress);
    }
}
