/*
 * Error handler for a presenter operation. When a view is attached it calls onCameraReady on it,
 * and the throwable is neither logged nor inspected; with no view the error is dropped.
 */
package app.alarm.assistance;

import io.reactivex.functions.Consumer;

import app.ui.callback.CommonListener;
import app.ui.callback.MainViewListener;

public final class OperationErrorConsumer implements Consumer {
    public final AlarmPresenter presenter;

    public OperationErrorConsumer(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AlarmPresenter alarmPresenter = this.presenter;
        CommonListener view = alarmPresenter.view;
        if (view != null) {
            // onCameraReady shows the view's generic connection-failed message.
            ((MainViewListener) view).onCameraReady();
        }
    }
}
