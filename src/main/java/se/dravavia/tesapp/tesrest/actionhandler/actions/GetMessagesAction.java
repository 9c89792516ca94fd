package se.dravavia.tesapp.tesrest.actionhandler.actions;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * Fetches the messages sent to the user since a date (all of them without one).
 */
public class GetMessagesAction extends BaseAction<List<MessageDto>> {
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    private Date mFromDate;

    public void setFromDate(Date fromDate) {
        mFromDate = fromDate;
    }

    @Override
    public Observable<List<MessageDto>> createObservable(String token, TesService tesService) {
        return tesService.getMessages(token, getDepartmentGuid(), mFromDate != null ? DATE_FORMAT.format(mFromDate) : null);
    }
}
