package app.mmp;

import app.data.realm.g2;

/**
 * Transaction body passed to q0 that deletes one stored failed request from the given realm.
 */
public final class DeleteMmpTransaction implements g2.a {
    public final FailedMmpRequest request;

    public DeleteMmpTransaction(FailedMmpRequest request) {
        this.request = request;
    }

    @Override
    public void a(g2 realm) {
        request.deleteFromRealm();
    }
}
