package se.dravavia.tesapp.data.actionpersistence;

import java.util.ArrayList;
import java.util.List;

import app.data.transactions.actiondata.DeleteActionDataByIdTransaction;
import app.data.transactions.actiondata.InsertActionDataTransaction;
import app.data.transactions.actiondata.SetActionDataFailedTransaction;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.actionhandler.PersistableAction;
import se.dravavia.tesapp.tesrest.persistence.ActionPersister;

/**
 * Keeps the persistable actions of one handler (one user) in the failed-request Realm until the
 * server has taken them, so that they survive a restart.
 */
public class RealmActionPersister implements ActionPersister {

    private final RealmFactory mRealmFactory;
    private final String mHandlerKey;

    public RealmActionPersister(RealmFactory realmFactory, String handlerKey) {
        mRealmFactory = realmFactory;
        mHandlerKey = handlerKey;
    }

    /** The stored actions of the handler handlerKey. */
    public static RealmQuery<ActionDataImpl> getActionDataQuery(Realm realm, String handlerKey) {
        return realm.where(ActionDataImpl.class).equalTo("mHandlerKey", handlerKey, Case.SENSITIVE);
    }

    @Override
    public List<PersistableAction> getPersistedActions() {
        Realm realm = mRealmFactory.getFailedRequestDataRealm();
        try {
            return toActions(getActionDataQuery(realm, mHandlerKey).equalTo("mFailed", Boolean.FALSE)
                    .findAllSorted("mTimestamp", Sort.ASCENDING));
        } finally {
            realm.close();
        }
    }

    @Override
    public void addAction(PersistableAction action) {
        ActionDataImpl actionData = new ActionDataImpl();
        actionData.setId(action.getId());
        actionData.setHandlerKey(mHandlerKey);
        action.writeToData(actionData);
        mRealmFactory.actionDataTransaction(new InsertActionDataTransaction(actionData));
    }

    @Override
    public void removeAction(String id) {
        mRealmFactory.actionDataTransaction(new DeleteActionDataByIdTransaction(id));
    }

    @Override
    public void failedAction(String id) {
        mRealmFactory.actionDataTransaction(new SetActionDataFailedTransaction(id));
    }

    /** The failed actions, oldest first; they are no longer marked failed. */
    @Override
    public List<PersistableAction> restoreFailedActions() {
        Realm realm = mRealmFactory.getFailedRequestDataRealm();
        try {
            List<PersistableAction> actions = new ArrayList<>();
            realm.executeTransaction(transactionRealm -> {
                RealmResults<ActionDataImpl> failed = getActionDataQuery(transactionRealm, mHandlerKey)
                        .equalTo("mFailed", Boolean.TRUE)
                        .findAllSorted("mTimestamp", Sort.ASCENDING);
                actions.addAll(toActions(failed));
                for (ActionDataImpl actionData : failed) {
                    actionData.setFailed(false);
                }
            });
            return actions;
        } finally {
            realm.close();
        }
    }

    /** The action each stored record was written from, made from its class name and data. */
    private static List<PersistableAction> toActions(List<ActionDataImpl> records) {
        List<PersistableAction> actions = new ArrayList<>(records.size());
        for (ActionDataImpl actionData : records) {
            try {
                PersistableAction action = (PersistableAction) Class.forName(actionData.getClassName())
                        .getDeclaredConstructor().newInstance();
                action.setId(actionData.getId());
                action.readFromData(actionData);
                actions.add(action);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot restore stored action " + actionData.getClassName(), e);
            }
        }
        return actions;
    }
}
