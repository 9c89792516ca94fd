package app.alarm;

import java.util.ArrayList;

import se.dravavia.tesapp.domain.Dm80Feature;

public final class FeatureNameCollector implements f.a.y.d_2 {
    public final ArrayList names;

    @Override
    public final void a(Object feature) {
        // Appends each feature's toString to the shared list. A value that is not a Dm80Feature
        // throws ClassCastException.
        this.names.add(((Dm80Feature) feature).toString());
    }

    public FeatureNameCollector(ArrayList names) {
        this.names = names;
    }
}
