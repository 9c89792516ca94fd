package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Acknowledges that a relay was listened to.
 */
public class RelayAckAction extends BaseAction<ResponseBody> {
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    private long mRelayId;
    private Date mTime;

    public void setSentData(long relayId, Date time) {
        mRelayId = relayId;
        mTime = time;
    }

    @Override
    public Observable<ResponseBody> createObservable(String token, TesService tesService) {
        return tesService.relayAck(token, getDepartmentGuid(), mRelayId, DATE_FORMAT.format(mTime));
    }
}
