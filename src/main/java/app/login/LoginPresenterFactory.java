/*
 * Dagger factory that builds a new LoginPresenter on each get() call. It pulls every dependency
 * from its provider at that moment rather than at construction.
 */
package app.login;

import app.sync.DeviceScreenChecker;
import app.navigation.SettingsView;

import app.prefs.PreferencesStore;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.tesrest.ServerHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
    public final Provider<PreferencesStore> connectivityProvider;
    public final Provider<SettingsView> loginServiceProvider;
    public final Provider<ApplicationSettings> settingsProvider;
    public final Provider<ServerHandler> serverHandlerProvider;
    /**
     * Supplies the DeviceScreenChecker that LoginPresenter reads the TelephonyManager and Context
     * from when it fills in the phone number.
     */
    public final Provider<DeviceScreenChecker> telephonyProvider;

    /**
     * The parameter order is settings, login service, server handler, preferences, device checker,
     * which matches the order get() passes to the LoginPresenter constructor.
     */
    public LoginPresenterFactory(Provider<ApplicationSettings> settingsProvider, Provider<SettingsView> loginServiceProvider, Provider<ServerHandler> serverHandlerProvider, Provider<PreferencesStore> connectivityProvider, Provider<DeviceScreenChecker> telephonyProvider) {
        this.settingsProvider = settingsProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.serverHandlerProvider = serverHandlerProvider;
        this.connectivityProvider = connectivityProvider;
        this.telephonyProvider = telephonyProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached: two get() calls give two presenters, each with its own disposables
        // and view reference.
        return new LoginPresenter(this.settingsProvider.get(), this.loginServiceProvider.get(), this.serverHandlerProvider.get(), this.connectivityProvider.get(), this.telephonyProvider.get());
    }
}
