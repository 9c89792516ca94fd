/*
 * On each emission, runs an OnGoingInstallationResetRunnable for the register-lock presenter on
 * the data manager's thread, not on the calling thread.
 */
package app.sync;

import app.lock.settings.OnGoingInstallationResetRunnable;
import app.lock.settings.RegisterLockPresenter;
import app.lock.settings.StateCallback;

public final class RunOnDataManagerConsumer implements io.reactivex.functions.Consumer {
    public final AlarmAndPresenceActions.Callback callback;

    public RunOnDataManagerConsumer(AlarmAndPresenceActions.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // The callback must be a StateCallback or a ClassCastException is thrown; the emitted
        // value is ignored.
        StateCallback stateCallback = (StateCallback) this.callback;
        RegisterLockPresenter registerLockPresenter = stateCallback.presenter;
        registerLockPresenter.dataManager.runOnDataManagerThread(new OnGoingInstallationResetRunnable(registerLockPresenter));
    }
}
