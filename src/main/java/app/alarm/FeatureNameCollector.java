/*
 * Consumer that appends each Dm80Feature's toString text to a list owned by the caller, changing
 * that list in place.
 */
package app.alarm;

import java.util.ArrayList;

import se.dravavia.tesapp.domain.Dm80Feature;
import io.reactivex.functions.Consumer;

public final class FeatureNameCollector implements Consumer {
    public final ArrayList names;

    @Override
    public final void accept(Object feature) {
        this.names.add(((Dm80Feature) feature).toString());
    }

    public FeatureNameCollector(ArrayList names) {
        this.names = names;
    }
}
