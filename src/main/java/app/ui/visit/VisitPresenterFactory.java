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

/**
 * Each get() calls every provider and constructs a new VisitPresenter.
 */
public final class VisitPresenterFactory implements e.a.b_2 {
    public final g.a.a<SettingsView> settingsViewProvider;
    public final g.a.a<ModuleAccessChecker> moduleAccessCheckerProvider;
    public final g.a.a<VisitExceptionReasons> visitExceptionReasonsProvider;
    public final g.a.a<ServerHandler> serverHandlerProvider;
    public final g.a.a<SessionUserPrefs> sessionProvider;
    public final g.a.a<CustomerNotesLoader> customerNotesLoaderProvider;
    /**
     * Despite its name, this holds the DataManager provider. It is passed first to match
     * VisitPresenter's dataManager parameter.
     */
    public final g.a.a<DataManager> visitProvider;
    public final g.a.a<FeatureSettings> featureSettingsProvider;
    public final g.a.a<ApplicationSettings> applicationSettingsProvider;

    /**
     * Parameter order matches VisitPresenter's constructor. Arguments are positional, so keep both
     * in step when a dependency is added or moved.
     */
    public VisitPresenterFactory(g.a.a<DataManager> dataManagerProvider, g.a.a<SettingsView> settingsViewProvider,
                                 g.a.a<VisitExceptionReasons> visitExceptionReasonsProvider, g.a.a<ModuleAccessChecker> moduleAccessCheckerProvider,
                                 g.a.a<CustomerNotesLoader> customerNotesLoaderProvider, g.a.a<ServerHandler> serverHandlerProvider,
                                 g.a.a<SessionUserPrefs> sessionProvider, g.a.a<FeatureSettings> featureSettingsProvider,
                                 g.a.a<ApplicationSettings> applicationSettingsProvider) {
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

    @Override
    public Object get() {
        // Argument order must match VisitPresenter's constructor exactly, since several
        // neighbouring parameters differ only by type.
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
