package app.login;

import app.sync.DeviceScreenChecker;
import app.navigation.SettingsView;

import app.service.network.PreferencesStore;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.ServerHandler;

/**
 * Builds a new LoginPresenter on every get() and caches nothing, so each call yields a separate
 * presenter with its own handles.
 */
public final class LoginPresenterFactory implements e.a.b_2 {
    public final g.a.a<PreferencesStore> connectivityProvider;
    public final g.a.a<SettingsView> loginServiceProvider;
    public final g.a.a<ApplicationSettings> settingsProvider;
    public final g.a.a<ServerHandler> serverHandlerProvider;
    public final g.a.a<DeviceScreenChecker> telephonyProvider;

    public LoginPresenterFactory(g.a.a<ApplicationSettings> settingsProvider, g.a.a<SettingsView> loginServiceProvider, g.a.a<ServerHandler> serverHandlerProvider, g.a.a<PreferencesStore> connectivityProvider, g.a.a<DeviceScreenChecker> telephonyProvider) {
        this.settingsProvider = settingsProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.connectivityProvider = connectivityProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the LoginPresenter constructor: settings, login service,
        // server handler, connectivity helper, phone info.
        return new LoginPresenter(this.settingsProvider.get(), this.loginServiceProvider.get(), this.serverHandlerProvider.get(), this.connectivityProvider.get(), this.telephonyProvider.get());
    }
}
