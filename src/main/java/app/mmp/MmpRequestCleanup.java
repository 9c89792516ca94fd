/*
 * Deletes a stored failed request if Realm still holds it, then closes the Realm in every case, so
 * the instance that loaded the request is released once it is used.
 */
package app.mmp;

import io.realm.Realm;

public final class MmpRequestCleanup implements Runnable {
    public final FailedMmpRequest request;
    public final Realm realm;

    public MmpRequestCleanup(FailedMmpRequest request, Realm realm) {
        this.request = request;
        this.realm = realm;
    }

    @Override
    public void run() {
        if (request.isValid()) {
            realm.q0(new DeleteMmpTransaction(request));
        }
        realm.close();
    }
}
