package se.dravavia.tesapp.data.models;

import app.data.realm.SessionUserRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A user who logged in on this device, and the name of the Realm that holds their session data.
 */
public class SessionUser extends RealmObject implements SessionUserRealmProxyInterface {

    private String realmName;
    private String personnelId;
    private String identifier;
    private boolean alarmVolumeMuted;
    private RealmList<StoredFeature> enabledFeatures;
    private RealmList<StoredFeature> disabledFeatures;

    public SessionUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void addEnabledFeature(StoredFeature feature) {
        add(getEnabledFeatures(), feature);
    }

    public void removeEnabledFeature(StoredFeature feature) {
        remove(getEnabledFeatures(), feature);
    }

    public void addDisabledFeature(StoredFeature feature) {
        add(getDisabledFeatures(), feature);
    }

    public void removeDisabledFeature(StoredFeature feature) {
        remove(getDisabledFeatures(), feature);
    }

    /** Adds feature unless the list holds one of the same name. */
    private static void add(RealmList<StoredFeature> features, StoredFeature feature) {
        for (StoredFeature stored : features) {
            if (stored.getStoredFeature().equals(feature.getStoredFeature())) {
                return;
            }
        }
        features.add(feature);
    }

    /** Removes the features of the same name as feature. */
    private static void remove(RealmList<StoredFeature> features, StoredFeature feature) {
        for (int i = features.size() - 1; i >= 0; i--) {
            if (features.get(i).getStoredFeature().equals(feature.getStoredFeature())) {
                features.remove(i);
            }
        }
    }

    public String getRealmName() {
        return realmGet$realmName();
    }

    public void setPersonnelId(String value) {
        realmSet$personnelId(value);
    }

    public String getIdentifier() {
        return realmGet$identifier();
    }

    public void setIdentifier(String value) {
        realmSet$identifier(value);
    }

    public boolean isAlarmVolumeMuted() {
        return realmGet$alarmVolumeMuted();
    }

    public void setAlarmVolumeMuted(boolean value) {
        realmSet$alarmVolumeMuted(value);
    }

    public RealmList<StoredFeature> getEnabledFeatures() {
        return realmGet$enabledFeatures();
    }

    public RealmList<StoredFeature> getDisabledFeatures() {
        return realmGet$disabledFeatures();
    }

    @Override
    public String realmGet$realmName() {
        return realmName;
    }

    @Override
    public void realmSet$realmName(String value) {
        this.realmName = value;
    }

    @Override
    public String realmGet$personnelId() {
        return personnelId;
    }

    @Override
    public void realmSet$personnelId(String value) {
        this.personnelId = value;
    }

    @Override
    public String realmGet$identifier() {
        return identifier;
    }

    @Override
    public void realmSet$identifier(String value) {
        this.identifier = value;
    }

    @Override
    public boolean realmGet$alarmVolumeMuted() {
        return alarmVolumeMuted;
    }

    @Override
    public void realmSet$alarmVolumeMuted(boolean value) {
        this.alarmVolumeMuted = value;
    }

    @Override
    public RealmList<StoredFeature> realmGet$enabledFeatures() {
        return enabledFeatures;
    }

    @Override
    public void realmSet$enabledFeatures(RealmList<StoredFeature> value) {
        this.enabledFeatures = value;
    }

    @Override
    public RealmList<StoredFeature> realmGet$disabledFeatures() {
        return disabledFeatures;
    }

    @Override
    public void realmSet$disabledFeatures(RealmList<StoredFeature> value) {
        this.disabledFeatures = value;
    }
}
