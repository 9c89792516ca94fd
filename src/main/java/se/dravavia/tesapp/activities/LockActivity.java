/*
 * Requests the radio permissions that locks need and then, on a fresh start, picks the first
 * screen for the person named by person_id according to the user's roles and modules. Android 12
 * and later ask for Bluetooth scan and connect with a callback, and earlier versions ask for fine
 * location. An unknown person shows an error banner and finishes, and a user with none of the
 * matching roles finishes too. When the activity is recreated with saved state, no fragment is
 * chosen here.
 */
package se.dravavia.tesapp.activities;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import app.ui.listeners.LocationPermissionCallback;
import app.client.core.activity.base.BaseBackStackActivity;
import app.renvedor.PermissionDelegate;
import app.lock.installer.LockInstallerFragment;
import app.lock.list.LockListFragment;
import app.person.PersonInfoFragment;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException;
import se.dravavia.tesapp.data.models.Person;

public class LockActivity extends BaseBackStackActivity {

    /**
     * Created for every person that is found, even when a different fragment ends up shown.
     */
    public LockInstallerFragment lockFragment;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // VERSION_CODES.S is API level 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12, no more location permission, but Bluetooth permissions instead
            try {
                PermissionDelegate.requestPermissionsIfNeeded(
                        this, //Activity context
                        R.string.locks_need_bluetooth_permission, //Title
                        new LocationPermissionCallback(this), //Callback
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                );
            } catch (AlreadyRequestingPermissionException e) {
                // A request that is already in progress is only logged, and the fragment setup
                // below still runs.
                timber.log.Timber.w("Already requesting bluetooth scan permission");
            }
        } else {
            try {
                PermissionDelegate.requestPermissionsSimple(
                        this, //Activity context
                        R.string.locks_need_location_permission, //Title
                        Manifest.permission.ACCESS_FINE_LOCATION
                );
            } catch (AlreadyRequestingPermissionException e) {
                // As on the Bluetooth path, a duplicate request is only logged.
                timber.log.Timber.w("Already requesting location permission");
            }
        }

        if (savedInstanceState == null) {
            String personUUID = getIntent().getStringExtra("person_id");
            Person person = dataManager.getPerson(personUUID);
            if (person != null) {
                lockFragment = new LockInstallerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("person_id", personUUID);
                lockFragment.setArguments(bundle);
                // The branch order decides the screen. A LockInstall user whose person has no
                // locks from getLocksWithTBDN gets the installer at once. A Performer without
                // ActionReg gets the lock list or the person info. A LockInstall user who does not
                // fit the second branch still reaches the installer in the third.
                if (settingsStore.hasRole(Role.LockInstall) && dataManager.getLocksWithTBDN(person).size() == 0) {
                    replaceFragment(lockFragment);
                } else if (settingsStore.hasRole(Role.Performer) && !settingsStore.hasModule(Module.ActionReg)) {
                    // A person with at least one lock gets the lock list for that person, and one
                    // with none gets the person info screen.
                    if (person.getLocks().size() > 0) {
                        LockListFragment locksOnPerson = new LockListFragment();
                        Bundle personBundle = new Bundle();
                        personBundle.putString("person_id", personUUID);
                        locksOnPerson.setArguments(personBundle);
                        replaceFragment(locksOnPerson);
                    } else {
                        replaceFragment(PersonInfoFragment.newInstance(personUUID));
                    }
                } else if (settingsStore.hasRole(Role.LockInstall)) {
                    replaceFragment(lockFragment);
                } else {
                    timber.log.Timber.w("We somehow ended up in LockActivity without proper permissions, you should look this up!");
                    finish();
                }
            } else {
                // A lookup that returns null, including one for a missing person_id extra, ends
                // here.
                showErrorBanner(R.string.person_not_found);
                finish();
            }
        }
    }

    @Override public String toString() {
        return "Lock Activity";
    }
}
