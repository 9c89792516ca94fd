/*
 * Dagger factory that holds one provider for each VisitPresenter dependency. Each get() call pulls
 * a value from every provider and builds a new VisitPresenter from them. The constructor takes the
 * providers in the same order as VisitPresenter's constructor but stores them in fields with
 * different names, so the argument order inside get() is what has to match VisitPresenter.
 */
package app.ui.visit;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.tesrest.ServerHandler;

import app.alarm.CustomerNotesLoader;
import app.alarm.FeatureSettings;
import app.alarm.ModuleAccessChecker;
import app.alarm.VisitExceptionReasons;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;

public final class VisitPresenterFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<SettingsView> settingsViewProvider;
    public final javax.inject.Provider<ModuleAccessChecker> moduleAccessCheckerProvider;
    public final javax.inject.Provider<VisitExceptionReasons> visitExceptionReasonsProvider;
    public final javax.inject.Provider<ServerHandler> serverHandlerProvider;
    public final javax.inject.Provider<SessionUserPrefs> sessionProvider;
    public final javax.inject.Provider<CustomerNotesLoader> customerNotesLoaderProvider;
    /**
     * Holds the DataManager provider, whose value get() passes as VisitPresenter's first argument.
     */
    public final javax.inject.Provider<DataManager> visitProvider;
    public final javax.inject.Provider<FeatureSettings> featureSettingsProvider;
    public final javax.inject.Provider<ApplicationSettings> applicationSettingsProvider;

    /**
     * The parameter order is data manager, settings view, exception reasons, module access
     * checker, customer notes loader, server handler, session, feature settings and application
     * settings.
     */
    public VisitPresenterFactory(javax.inject.Provider<DataManager> dataManagerProvider, javax.inject.Provider<SettingsView> settingsViewProvider,
                                 javax.inject.Provider<VisitExceptionReasons> visitExceptionReasonsProvider, javax.inject.Provider<ModuleAccessChecker> moduleAccessCheckerProvider,
                                 javax.inject.Provider<CustomerNotesLoader> customerNotesLoaderProvider, javax.inject.Provider<ServerHandler> serverHandlerProvider,
                                 javax.inject.Provider<SessionUserPrefs> sessionProvider, javax.inject.Provider<FeatureSettings> featureSettingsProvider,
                                 javax.inject.Provider<ApplicationSettings> applicationSettingsProvider) {
        this.visitProvider = dataManagerProvider;
        this.settingsViewProvider = settingsViewProvider;
        this.visitExceptionReasonsProvider = visitExceptionReasonsProvider;
        this.moduleAccessCheckerProvider = moduleAccessCheckerProvider;
        this.customerNotesLoaderProvider = customerNotesLoaderProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.sessionProvider = sessionProvider;
        this.featureSettingsProvider = featureSettingsProvider;
        this.applicationSettingsProvider = applicationSettingsProvider;
    }

    /**
     * The raw Factory type makes the return type Object, so the VisitPresenter reaches callers
     * untyped.
     */
    @Override
    public Object get() {
        // Each provider's get() is called once per call, in constructor order; every argument has
        // a distinct type, so a misordered argument fails to compile.
        return new VisitPresenter(this.visitProvider.get(),
                this.settingsViewProvider.get(),
                this.visitExceptionReasonsProvider.get(),
                this.moduleAccessCheckerProvider.get(),
                this.customerNotesLoaderProvider.get(),
                this.serverHandlerProvider.get(),
                this.sessionProvider.get(),
                this.featureSettingsProvider.get(),
                this.applicationSettingsProvider.get());
    }
}
