/*
 * Keeps the enabled Dm80 and TES features of the session as enum sets and answers lookups against
 * them. loadFeatures rebuilds both sets from string sets stored in the session prefs, skipping
 * names that are not enum constants. It then hands a SessionFeatureUpdater to the data manager
 * thread, which applies the user's stored Dm80 overrides. getEnabledFeatureNames flattens both
 * sets into one list of names.
 */
package app.alarm;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import app.session.SessionUserPrefs;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.TesFeature;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public class FeatureSettings {

    /**
     * A TreeSet keeps enum values in their declaration order, so the name list follows that order.
     */
    public Set<Dm80Feature> dm80Features = new TreeSet<>();
    public Set<TesFeature> tesFeatures = new TreeSet<>();

    public DataManager dataManager;

    public ArrayList<String> getEnabledFeatureNames() {
        final ArrayList<String> features = new ArrayList<>();

        // fromIterable with no scheduler emits synchronously, so the list is full before it is
        // returned. Dm80 names come first and TES names after, for example ["A", "B"] for Dm80 {A}
        // and TES {B}.
        Observable.fromIterable(dm80Features).subscribe(new Consumer<Dm80Feature>() {
            @Override
            public void accept(Dm80Feature feature) {
                features.add(feature.toString());
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        Observable.fromIterable(tesFeatures).subscribe(new FeatureNameCollector2(features), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        return features;
    }

    public boolean isDm80FeatureEnabled(Dm80Feature feature) {
        return dm80Features.contains(feature);
    }

    /**
     * The name DataManager asks by.
     */
    public boolean hasFeature(Dm80Feature feature) {
        return isDm80FeatureEnabled(feature);
    }

    public boolean isTesFeatureEnabled(TesFeature feature) {
        return tesFeatures.contains(feature);
    }

    public void loadFeatures(SessionUserPrefs userSession) {
        Set<String> dm80FeatureNames = userSession.getStringSet("enabled_dm80_features");
        Set<String> tesFeatureNames = userSession.getStringSet("enabled_tes_features");

        dm80Features.clear();
        for (String featureName : dm80FeatureNames) {
            try {
                // valueOf throws IllegalArgumentException for a name with no matching constant;
                // that name is logged and skipped.
                Dm80Feature feature = Dm80Feature.valueOf(featureName);
                dm80Features.add(feature);
            } catch (IllegalArgumentException e) {
                Timber.w("Unknown feature %s ", new Object[]{featureName});
            }
        }

        // Also retrieve the enabled/disabled features for the SessionUser
        String personId = userSession.getPersonnelId();
        // The updater is posted only after dm80Features has been cleared and refilled, so its
        // changes land on top of the stored names instead of being wiped by clear().
        dataManager.runOnDataManagerThread(new SessionFeatureUpdater(this, personId));

        tesFeatures.clear();
        for (String featureName : tesFeatureNames) {
            try {
                TesFeature feature = TesFeature.valueOf(featureName);
                tesFeatures.add(feature);
            } catch (IllegalArgumentException e) {
                Timber.w("Unknown feature %s ", new Object[]{featureName});
            }
        }
    }

}
