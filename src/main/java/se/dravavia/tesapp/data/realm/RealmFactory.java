package se.dravavia.tesapp.data.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.SessionSchemaModuleMediator;

/**
 * Opens the app's Realms, all with the SessionSchemaModule classes: the app Realm of the users who
 * logged in on this device, one session Realm per user, and the Realm of the requests and actions
 * not yet sent. Each getter returns an instance the caller closes.
 */
public class RealmFactory {

    private static final String APP_REALM_NAME = "app.realm";
    private static final String FAILED_REQUEST_DATA_REALM_NAME = "failed_request_data.realm";

    private final Context mContext;
    private RealmConfiguration mSessionConfiguration;

    public RealmFactory(Context context) {
        mContext = context;
    }

    private RealmConfiguration configuration(String name) {
        return new RealmConfiguration.Builder()
                .directory(mContext.getFilesDir())
                .name(name)
                .modules(new SessionSchemaModuleMediator())
                .build();
    }

    public Realm getAppRealm() {
        return Realm.getInstance(configuration(APP_REALM_NAME));
    }

    public Realm getFailedRequestDataRealm() {
        return Realm.getInstance(configuration(FAILED_REQUEST_DATA_REALM_NAME));
    }

    /** Makes the Realm named realmName (a user's, created on first use) the session Realm, and opens it. */
    public Realm createOrRestoreSessionRealm(String realmName) {
        mSessionConfiguration = configuration(realmName);
        return getSessionRealm();
    }

    /** The session Realm of the user logged in last; there is none before createOrRestoreSessionRealm. */
    public Realm getSessionRealm() {
        if (mSessionConfiguration == null) {
            throw new IllegalStateException("No session realm has been created");
        }
        return Realm.getInstance(mSessionConfiguration);
    }

    public void sessionTransaction(Realm.Transaction transaction) {
        execute(getSessionRealm(), transaction);
    }

    public void appTransaction(Realm.Transaction transaction) {
        execute(getAppRealm(), transaction);
    }

    public void actionDataTransaction(Realm.Transaction transaction) {
        execute(getFailedRequestDataRealm(), transaction);
    }

    /** Runs transaction in realm and closes realm, also when the transaction throws. */
    private static void execute(Realm realm, Realm.Transaction transaction) {
        try {
            realm.executeTransaction(transaction);
        } finally {
            realm.close();
        }
    }
}
