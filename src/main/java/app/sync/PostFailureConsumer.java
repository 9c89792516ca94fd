/*
 * When the upstream errors, posts a LoadErrorRunnable for the reload request to the alarm log
 * presenter's handler.
 */
package app.sync;

import app.alarm.log.AlarmLogPresenterImpl;
import app.alarm.log.LoadErrorRunnable;
import app.firmware.callback.UpdateListener;

public final class PostFailureConsumer implements io.reactivex.functions.Consumer {
    public final UpdateListener listener;

    public PostFailureConsumer(UpdateListener updateListener) {
        this.listener = updateListener;
    }

    @Override
    public final void accept(Object obj) {
        // The listener must be a ReloadRequest; any other UpdateListener throws ClassCastException
        // here.
        AlarmLogPresenterImpl.ReloadRequest request = (AlarmLogPresenterImpl.ReloadRequest) this.listener;
        // Report the failure on the presenter's handler
        request.presenter.handler.post(new LoadErrorRunnable(request));
    }
}
