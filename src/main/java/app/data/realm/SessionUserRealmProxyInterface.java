package app.data.realm;

import io.realm.RealmList;
import se.dravavia.tesapp.data.models.StoredFeature;

/**
 * Accessor pairs for the stored fields of SessionUser, one realmGet$/realmSet$ pair per field.
 */
public interface SessionUserRealmProxyInterface {
    String realmGet$realmName();

    void realmSet$realmName(String value);

    String realmGet$personnelId();

    void realmSet$personnelId(String value);

    String realmGet$identifier();

    void realmSet$identifier(String value);

    boolean realmGet$alarmVolumeMuted();

    void realmSet$alarmVolumeMuted(boolean value);

    RealmList<StoredFeature> realmGet$enabledFeatures();

    void realmSet$enabledFeatures(RealmList<StoredFeature> value);

    RealmList<StoredFeature> realmGet$disabledFeatures();

    void realmSet$disabledFeatures(RealmList<StoredFeature> value);
}
