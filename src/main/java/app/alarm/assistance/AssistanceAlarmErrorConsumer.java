package app.alarm.assistance;

import io.reactivex.functions.Consumer;

import app.ui.callback.CommonListener;
import app.ui.callback.MainViewListener;
import timber.log.Timber;

public final class AssistanceAlarmErrorConsumer implements Consumer {
    public final AlarmPresenter presenter;

    public AssistanceAlarmErrorConsumer(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        AlarmPresenter alarmPresenter = this.presenter;
        CommonListener view = alarmPresenter.view;
        // With no view attached the error is dropped entirely, including the Timber.e call. closeMenu
        // runs before the call.
        if (view != null) {
            ((MainViewListener) view).closeMenu();
            Timber.e((Throwable) obj, "Failed assistance alarm: ", new Object[0]);
        }
    }
}
