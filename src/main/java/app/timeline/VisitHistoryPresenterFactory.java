/*
 * Dagger factory that builds a new VisitHistoryPresenter on each get() call from seven stored
 * providers. Nothing is created when the factory itself is built.
 */
package app.timeline;

import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.SyncStatusProvider;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;

public final class VisitHistoryPresenterFactory
    implements dagger.internal.Factory
{

    /**
     * The constructor only stores the providers; each one is asked for its object once per get().
     */
    public VisitHistoryPresenterFactory(javax.inject.Provider<VisitItemFactory> lazyprovider, javax.inject.Provider<VisitNavigator> lazyprovider1, javax.inject.Provider<SettingsView> lazyprovider2, javax.inject.Provider<ModuleAccessChecker> lazyprovider3, javax.inject.Provider<SyncStatusProvider> lazyprovider4, javax.inject.Provider<ApprovalState> lazyprovider5,
            javax.inject.Provider<FeatureSettings> lazyprovider6)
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
        // The argument order matches VisitHistoryPresenter's constructor: VisitItemFactory,
        // VisitNavigator, SettingsView, ModuleAccessChecker, SyncStatusProvider, ApprovalState,
        // FeatureSettings. The fields are matched by type rather than by name.
        return new VisitHistoryPresenter(scheduleDataSource.get(), resourceProvider.get(), preferenceStore.get(), userSession.get(), timeProvider.get(), timelineLoader.get(), localSettings.get());
    }

    /**
     * The provider fields are public and final and are assigned only by the constructor.
     */
    public final javax.inject.Provider<FeatureSettings> localSettings;
    public final javax.inject.Provider<SettingsView> preferenceStore;
    public final javax.inject.Provider<VisitNavigator> resourceProvider;
    public final javax.inject.Provider<VisitItemFactory> scheduleDataSource;
    public final javax.inject.Provider<SyncStatusProvider> timeProvider;
    public final javax.inject.Provider<ApprovalState> timelineLoader;
    public final javax.inject.Provider<ModuleAccessChecker> userSession;
}
