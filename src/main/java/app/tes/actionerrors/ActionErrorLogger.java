/*
 * Error consumer bound to one action: each error it receives is logged at error level through
 * Timber, together with that action's string form.
 */
package app.tes.actionerrors;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import se.dravavia.tesapp.tesrest.actionhandler.BaseAction;

public final class ActionErrorLogger implements Consumer<Throwable> {
    public final BaseAction action;

    public ActionErrorLogger(BaseAction action) {
        this.action = action;
    }

    @Override
    public void accept(Throwable throwable) {
        Timber.e("Got error: %s when running: %s", throwable, action);
    }
}
