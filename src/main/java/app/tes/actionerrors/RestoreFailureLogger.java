/*
 * Shared stateless error consumer that logs one fixed message when restoring failed actions fails;
 * the error itself is not logged.
 */
package app.tes.actionerrors;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class RestoreFailureLogger implements Consumer<Throwable> {
    public static final RestoreFailureLogger INSTANCE = new RestoreFailureLogger();

    @Override
    public void accept(Throwable throwable) {
        Timber.e("Failed to restore failed actions");
    }
}
