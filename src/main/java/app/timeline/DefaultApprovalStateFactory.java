package app.timeline;

import app.alarm.FeatureSettings;
import app.session.SessionUserPrefs;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;

/**
 * Creates a new DefaultApprovalState on every get(). The initial status is decided at that moment,
 * because the constructor checks canApprove.
 */
public final class DefaultApprovalStateFactory implements e.a.b_2 {
    public final g.a.a<SessionUserPrefs> session;

    public final g.a.a<DataManager> dataManager;

    public final g.a.a<FeatureSettings> featureSettings;

    public final g.a.a<ApplicationSettings> settings;

    public DefaultApprovalStateFactory(g.a.a<SessionUserPrefs> session,
                                       g.a.a<DataManager> dataManager,
                                       g.a.a<FeatureSettings> featureSettings,
                                       g.a.a<ApplicationSettings> settings) {
        this.session = session;
        this.dataManager = dataManager;
        this.featureSettings = featureSettings;
        this.settings = settings;
    }

    @Override
    public Object get() {
        // Providers are read in constructor argument order, one new instance per call.
        return new DefaultApprovalState(
                session.get(),
                dataManager.get(),
                featureSettings.get(),
                settings.get());
    }
}
