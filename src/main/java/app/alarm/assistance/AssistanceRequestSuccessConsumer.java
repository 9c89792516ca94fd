/*
 * Handles a successful assistance request by passing the assistance_request_sent string resource
 * id to the view's setTabIndex; the emitted value itself is ignored.
 */
package app.alarm.assistance;

import io.reactivex.functions.Consumer;

import se.dravavia.accentsmart.R;
import app.ui.callback.MainViewListener;

public final class AssistanceRequestSuccessConsumer implements Consumer {
    public final AlarmPresenter presenter;

    public AssistanceRequestSuccessConsumer(AlarmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        ((MainViewListener) this.presenter.view).setTabIndex(R.string.assistance_request_sent);
    }
}
