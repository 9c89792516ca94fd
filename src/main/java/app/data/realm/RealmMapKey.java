package app.data.realm;

/**
 * Key type of the caches used by copyOrUpdate and createDetachedCopy.
 */
public interface RealmMapKey {

    //marker interface
}
