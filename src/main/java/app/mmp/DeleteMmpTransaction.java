/*
 * Realm write transaction that deletes the one stored failed request it holds; MmpRequestCleanup
 * runs it only while that object is still valid.
 */
package app.mmp;

import io.realm.Realm;

public final class DeleteMmpTransaction implements Realm.Transaction {
    public final FailedMmpRequest request;

    public DeleteMmpTransaction(FailedMmpRequest request) {
        this.request = request;
    }

    @Override
    public void execute(Realm realm) {
        request.deleteFromRealm();
    }
}
