package se.dravavia.tesapp.tesrest.actionhandler;

import android.util.Pair;

import f.a.e_2;
import f.a.f_2;
import f.a.g_2;
import f.a.s;
import f.a.y.d_2;
import f.a.z.b.a;
import f.a.z.b.b_2;
import f.a.z.e.b.c_2;
import f.a.z.e.b.j_2;
import f.a.z.e.b.n_2;
import f.a.z.e.b.o_2;
import f.a.z.e.b.w;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.tes.actionerrors.RestoreFailureLogger;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;

/**
 * The ActionQueue is a class whose only responsibility is to listen to input (from a Persister
 * or otherwise) and forward it to a queue whose data can be consumed as a {@link f_2}
 * source through {@link #asFlowable}.
 *
 * It handles persisting the actions through the {@link ActionPersister}
 */
public class ActionQueue {

    private final ActionPersister mActionPersister;
    private g_2<? super BaseAction> mFlowableEmitter;

    public ActionQueue(ActionPersister actionPersister) {
        Preconditions.notNull(actionPersister, "actionPersister");
        this.mActionPersister = actionPersister;
    }

    // Public API

    public void subscribe(g_2 e) {
        // Only one subscriber. Actions persisted earlier are pushed into the emitter before any
        // new add.
        Preconditions.isNull(mFlowableEmitter, "Already started, Subscriber");
        mFlowableEmitter = e;
        List persistedActions = mActionPersister.getPersistedActions();
        Objects.requireNonNull(persistedActions, "source is null");
        f_2 persisted = new j_2<>(persistedActions);
        persisted.d((d_2<PersistableAction>) mFlowableEmitter::a,
                        a.d_4,
                        a.c,
                        a.c)
                .k(a.d_4, a.e, a.c, n_2.INSTANCE);
    }

    /**
     * Needs subscribe to have run first, because the emitter is used unchecked. A persistable
     * action is stored before it is emitted.
     */
    public synchronized void add(BaseAction action) {
        p.a.a.d_4.n("Added action: " + action);
        if (action instanceof PersistableAction) {
            p.a.a.d_4.n("Persisting action: " + action);
            mActionPersister.addAction((PersistableAction) action);
        }
        mFlowableEmitter.a(action);
    }

    public f_2<BaseAction> asFlowable() {
        return new c_2<>(this::subscribe, 3);
    }

    /**
     * Only persistable actions leave a failed record. Other actions are dropped on failure.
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

    /**
     * Does nothing before subscribe. Restored actions go out one per tick: three of them are
     * emitted at 5 s, 6 s and 7 s.
     */
    public synchronized void restoreFailed() {
        if (mFlowableEmitter == null) {
            return;
        }
        Iterable failedActions = mActionPersister.restoreFailedActions();
        Objects.requireNonNull(failedActions, "source is null");
        j_2 actions = new j_2<>(failedActions);
        s scheduler = f.a.b0.a.a_4;
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Ticks after 5 seconds and then every second, one restored action per tick
        o_2 ticks = new o_2(5L, 1L, TimeUnit.SECONDS, scheduler);
        a.b_2 zipper = new a.b_2<>((f.a.y.c_2<PersistableAction, Long, Pair>) Pair::new);
        int bufferSize = f_2.e;
        m.b.a[] sources = {actions, ticks};
        b_2.b(bufferSize, "bufferSize");
        f_2 zipped = new w<>(sources, null, zipper, bufferSize, false);
        // Only the action half of each pair is emitted. The tick number just paces the output.
        zipped.d((d_2<Pair>) pair -> ((e_2) mFlowableEmitter).a(pair.first),
                        a.d_4,
                        a.c,
                        a.c)
                .d(a.d_4, new RestoreFailureLogger(), a.c, a.c)
                .k(a.d_4, a.e, a.c, n_2.INSTANCE);
    }

}
