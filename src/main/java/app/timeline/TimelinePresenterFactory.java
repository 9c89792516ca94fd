package app.timeline;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.SyncStatusProvider;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;

/**
 * Builds a new TimelinePresenter on every get(); nothing is cached here.
 */
public final class TimelinePresenterFactory
    implements e.a.b_2
{

    /**
     * Providers are stored by position. The type parameter, not the field name, shows which
     * dependency each one supplies.
     */
    public TimelinePresenterFactory(g.a.a<VisitItemFactory> lazyprovider, g.a.a<VisitNavigator> lazyprovider1, g.a.a<SettingsView> lazyprovider2, g.a.a<ModuleAccessChecker> lazyprovider3, g.a.a<SyncStatusProvider> lazyprovider4, g.a.a<ApprovalState> lazyprovider5,
            g.a.a<FeatureSettings> lazyprovider6)
    {
        scheduleDataSource = lazyprovider;
        resourceProvider = lazyprovider1;
        preferenceStore = lazyprovider2;
        userSession = lazyprovider3;
        timeProvider = lazyprovider4;
        timelineLoader = lazyprovider5;
        localSettings = lazyprovider6;
    }

    @Override
    public Object get()
    {
        // Every provider is resolved at this point, in constructor argument order.
        return new TimelinePresenter(scheduleDataSource.get(), resourceProvider.get(), preferenceStore.get(), userSession.get(), timeProvider.get(), timelineLoader.get(), localSettings.get());
    }

    public final g.a.a<FeatureSettings> localSettings;
    public final g.a.a<SettingsView> preferenceStore;
    public final g.a.a<VisitNavigator> resourceProvider;
    public final g.a.a<VisitItemFactory> scheduleDataSource;
    public final g.a.a<SyncStatusProvider> timeProvider;
    public final g.a.a<ApprovalState> timelineLoader;
    public final g.a.a<ModuleAccessChecker> userSession;
}
