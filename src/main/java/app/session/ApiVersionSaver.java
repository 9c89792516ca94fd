/*
 * Consumer that stores each emitted API version number in session preferences under
 * DM80_API_VERSION; the argument must be an Integer, and a null value throws when unboxed.
 */
package app.session;

import se.dravavia.tesapp.data.SharedPrefObject;

import io.reactivex.functions.Consumer;

public final class ApiVersionSaver implements Consumer {

    public final SessionManager manager;

    public ApiVersionSaver(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Object p0) {

        SessionManager manager = this.manager;
        Integer it = (Integer) p0;

        SharedPrefObject sharedPrefObject = manager.session;
        int intValue = it;

        sharedPrefObject.edit("DM80_API_VERSION", intValue);
    }
}
