package se.dravavia.tesapp.data.models;

import app.data.realm.StoredFeatureInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The name of a feature the user switched on or off.
 */
public class StoredFeature extends RealmObject implements StoredFeatureInterface {

    private String StoredFeature;

    public StoredFeature() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StoredFeature(String feature) {
        this();
        realmSet$StoredFeature(feature);
    }

    public String getStoredFeature() {
        return realmGet$StoredFeature();
    }

    @Override
    public String realmGet$StoredFeature() {
        return StoredFeature;
    }

    @Override
    public void realmSet$StoredFeature(String value) {
        this.StoredFeature = value;
    }
}
