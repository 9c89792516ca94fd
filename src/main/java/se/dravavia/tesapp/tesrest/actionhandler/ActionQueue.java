/*
 * Turns actions into one buffered Flowable and keeps their persisted copies in step with it. When
 * asFlowable is subscribed, subscribe stores a serialized emitter and replays the persister's
 * stored actions first. After that, add persists each PersistableAction and pushes it through the
 * same emitter. finished and failed report an action's outcome to the persister by id, and
 * restoreFailed re-emits failed actions one per second. add and restoreFailed rely on the emitter,
 * so the Flowable must be subscribed before they are used.
 */
package se.dravavia.tesapp.tesrest.actionhandler;

import android.util.Pair;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Emitter;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.tes.actionerrors.RestoreFailureLogger;

import timber.log.Timber;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;

/**
 * The ActionQueue is a class whose only responsibility is to listen to input (from a Persister
 * or otherwise) and forward it to a queue whose data can be consumed as a {@link Flowable}
 * source through {@link #asFlowable}.
 *
 * It handles persisting the actions through the {@link ActionPersister}
 */
public class ActionQueue {

    private final ActionPersister mActionPersister;
    private FlowableEmitter<? super BaseAction> mFlowableEmitter;

    public ActionQueue(ActionPersister actionPersister) {
        Preconditions.notNull(actionPersister, "actionPersister");
        this.mActionPersister = actionPersister;
    }

    // Public API

    public void subscribe(FlowableEmitter e) {
        // The single emitter field can serve one subscriber, so a second subscription is refused
        // here.
        Preconditions.isNull(mFlowableEmitter, "Already started, Subscriber");
        // Serializing is needed because onNext is called from the caller of add and from the
        // computation thread used by restoreFailed, and these calls must not overlap.
        mFlowableEmitter = e.serialize();
        List persistedActions = mActionPersister.getPersistedActions();
        Objects.requireNonNull(persistedActions, "source is null");
        Flowable persisted = Flowable.fromIterable(persistedActions);
        // Stored actions are emitted synchronously inside subscribe, so they always come before
        // any action passed to add later.
        persisted.doOnNext((Consumer<PersistableAction>) mFlowableEmitter::onNext)
                .subscribe();
    }

    public synchronized void add(BaseAction action) {
        Timber.v("Added action: " + action);
        if (action instanceof PersistableAction) {
            Timber.v("Persisting action: " + action);
            mActionPersister.addAction((PersistableAction) action);
        }
        // The action is persisted before it is emitted, so a stored entry exists by the time the
        // executor reports finished or failed for it.
        mFlowableEmitter.onNext(action);
    }

    public Flowable<BaseAction> asFlowable() {
        return Flowable.create(this::subscribe, BackpressureStrategy.BUFFER);
    }

    /**
     * Only PersistableActions have a stored entry, so for any other action this does nothing.
     */
    public synchronized void failed(BaseAction action) {
        if (action instanceof PersistableAction) {
            mActionPersister.failedAction(action.getId());
        }
    }

    public synchronized void finished(BaseAction action) {
        if (action instanceof PersistableAction) {
            mActionPersister.removeAction(action.getId());
        }
    }

    public synchronized void restoreFailed() {
        // With no subscriber yet, the persister is not asked to restore, and failed actions stay
        // as they are.
        if (mFlowableEmitter == null) {
            return;
        }
        Iterable failedActions = mActionPersister.restoreFailedActions();
        Objects.requireNonNull(failedActions, "source is null");
        Flowable actions = Flowable.fromIterable(failedActions);
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Ticks after 5 seconds and then every second, one restored action per tick
        Flowable ticks = Flowable.interval(5L, 1L, TimeUnit.SECONDS, scheduler);
        // Zipping pairs each restored action with a tick, which spaces them out: three actions go
        // out at about 5, 6 and 7 seconds. The zip ends when the actions run out.
        BiFunction<PersistableAction, Long, Pair> zipper = Pair::new;
        int bufferSize = Flowable.bufferSize();
        Publisher[] sources = {actions, ticks};
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Flowable zipped = Flowable.zipArray(Functions.toFunction(zipper), false, bufferSize, sources);
        // Only the action is forwarded and the tick count is dropped. Errors go to the logger.
        zipped.doOnNext((Consumer<Pair>) pair -> ((Emitter) mFlowableEmitter).onNext(pair.first))
                .doOnError(new RestoreFailureLogger())
                .subscribe();
    }

}
