package shared.code.util.outline;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

/**
 * Small shared pieces of code that several callers use in the same form.
 */
public final class Outlines {

    private Outlines() {
    }

    /**
     * A query over the given model class in the realm.
     */
    public static <E extends RealmModel> RealmQuery<E> newQuery(Realm checked, Realm realm, Class<E> clazz) {
        return realm.where(clazz);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static String concat(String text, String suffix) {
        return text + suffix;
    }
}
