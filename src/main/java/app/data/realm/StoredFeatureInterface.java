/*
 * Getter and setter pair for one string property, StoredFeature, in realmGet$/realmSet$ form.
 */
package app.data.realm;

public interface StoredFeatureInterface {
    String realmGet$StoredFeature();
    void realmSet$StoredFeature(String storedFeature);
}
