/*
 * Takes a LockSecretDto from the server and passes its needsChange flag and secret to an
 * ApplyLockSecretTask posted on the presenter's handler. The task therefore runs on that handler's
 * thread instead of the thread that delivered the result. The holder is cast to
 * RegisterLockPresenter.LockSecretCallback.
 */
package app.sync;

import app.lock.settings.ApplyLockSecretTask;
import app.lock.settings.RegisterLockPresenter.LockSecretCallback;
import app.firmware.callback.ProgressListener;
import se.dravavia.tesapp.tesrest.model.generaldata.LockSecretDto;

public final class LockSecretConsumer implements io.reactivex.functions.Consumer {
  public final ProgressListener holder;
  
  public LockSecretConsumer(final ProgressListener holder) {
    this.holder = holder;
  }
  
  @Override
  public final void accept(final Object o) {
    final ProgressListener holder = this.holder;
    final LockSecretDto lockSecretDto = (LockSecretDto)o;
    final boolean needsChange = lockSecretDto.needsChange;
    final String secret = lockSecretDto.secret;
    final LockSecretCallback lockSecretCallback = (LockSecretCallback)holder;
    lockSecretCallback.presenter.handler.post(new ApplyLockSecretTask(lockSecretCallback, needsChange, secret));
  }
}
