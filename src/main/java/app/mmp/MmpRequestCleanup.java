package app.mmp;

import app.data.realm.g2;

public final class MmpRequestCleanup implements Runnable {
    public final FailedMmpRequest request;
    public final g2 realm;

    public MmpRequestCleanup(FailedMmpRequest request, g2 realm) {
        this.request = request;
        this.realm = realm;
    }

    @Override
    public void run() {
        // Deletion runs only while the stored request is still valid; the realm is closed either
        // way.
        if (request.isValid()) {
            realm.q0(new DeleteMmpTransaction(request));
        }
        realm.close();
    }
}
