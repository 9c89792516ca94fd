/*
 * A Dagger factory that builds a new LockInstallerPresenter on each get call. It takes each of the
 * presenter's five dependencies from its own provider at that moment, so nothing is held between
 * calls.
 */
package app.lock.installer;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.sync.AlarmAndPresenceActions;
import app.navigation.SettingsView;
import app.lock.ble.BluetoothLockManager;
import app.ui.feedback.BluetoothEnabler;

import se.dravavia.tesapp.data.DataManager;

public final class LockInstallerPresenterFactory implements Factory {
  /**
   * Each field supplies one constructor argument of the presenter.
   */
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<AlarmAndPresenceActions> actionsProvider;
  private final Provider<SettingsView> settingsViewProvider;
  private final Provider<BluetoothLockManager> lockManagerProvider;
  private final Provider<BluetoothEnabler> bluetoothEnablerProvider;

  public LockInstallerPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<AlarmAndPresenceActions> actionsProvider,
      Provider<SettingsView> settingsViewProvider,
      Provider<BluetoothLockManager> lockManagerProvider,
      Provider<BluetoothEnabler> bluetoothEnablerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.actionsProvider = actionsProvider;
    this.settingsViewProvider = settingsViewProvider;
    this.lockManagerProvider = lockManagerProvider;
    this.bluetoothEnablerProvider = bluetoothEnablerProvider;
  }

  @Override
  public Object get() {
    // The argument order matches the presenter constructor: data manager, actions, settings view,
    // lock manager, then Bluetooth enabler. Since every type differs, a swapped order would fail
    // to compile.
    return new LockInstallerPresenter(dataManagerProvider.get(), actionsProvider.get(),
        settingsViewProvider.get(), lockManagerProvider.get(), bluetoothEnablerProvider.get());
  }
}
