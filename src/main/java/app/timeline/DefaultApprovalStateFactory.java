/*
 * Dagger factory that creates a new DefaultApprovalState on each get() call. Each of the four
 * providers is asked for its instance at that moment. Because the constructor calls canApprove,
 * the initial status reflects the data available at creation time.
 */
package app.timeline;

import app.alarm.FeatureSettings;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

public final class DefaultApprovalStateFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SessionUserPrefs> session;

    public final javax.inject.Provider<DataManager> dataManager;

    public final javax.inject.Provider<FeatureSettings> featureSettings;

    public final javax.inject.Provider<ApplicationSettings> settings;

    public DefaultApprovalStateFactory(javax.inject.Provider<SessionUserPrefs> session,
                                       javax.inject.Provider<DataManager> dataManager,
                                       javax.inject.Provider<FeatureSettings> featureSettings,
                                       javax.inject.Provider<ApplicationSettings> settings) {
        this.session = session;
        this.dataManager = dataManager;
        this.featureSettings = featureSettings;
        this.settings = settings;
    }

    /**
     * Each call returns a separate state object, so selections and status are not shared between
     * instances.
     */
    @Override
    public Object get() {
        return new DefaultApprovalState(
                session.get(),
                dataManager.get(),
                featureSettings.get(),
                settings.get());
    }
}
