/*
 * Dagger factory that builds a new LockListPresenter on every get call. Each constructor argument
 * is pulled from its provider at that moment; the providers are stored unresolved, so nothing is
 * created until get runs. The argument order in get must match the LockListPresenter constructor:
 * data manager, settings view, Bluetooth lock manager, lock controller, module access checker.
 */
package app.lock.list;

import javax.inject.Provider;

import app.alarm.ModuleAccessChecker;
import app.lock.ble.BluetoothLockManager;
import app.renvedor.LockController;
import app.navigation.SettingsView;

import dagger.internal.Factory;

import se.dravavia.tesapp.data.DataManager;

public final class LockListPresenter_Factory implements Factory<LockListPresenter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SettingsView> settingsViewProvider;

  public final Provider<BluetoothLockManager> lockManagerProvider;

  public final Provider<LockController> lockControllerProvider;

  public final Provider<ModuleAccessChecker> moduleAccessCheckerProvider;

  public LockListPresenter_Factory(
      Provider<DataManager> dataManagerProvider,
      Provider<SettingsView> settingsViewProvider,
      Provider<BluetoothLockManager> lockManagerProvider,
      Provider<LockController> lockControllerProvider,
      Provider<ModuleAccessChecker> moduleAccessCheckerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.settingsViewProvider = settingsViewProvider;
    this.lockManagerProvider = lockManagerProvider;
    this.lockControllerProvider = lockControllerProvider;
    this.moduleAccessCheckerProvider = moduleAccessCheckerProvider;
  }

  @Override
  public LockListPresenter get() {
    // A new presenter is built on every call; nothing is cached here.
    return new LockListPresenter(
        dataManagerProvider.get(),
        settingsViewProvider.get(),
        lockManagerProvider.get(),
        lockControllerProvider.get(),
        moduleAccessCheckerProvider.get());
  }
}
