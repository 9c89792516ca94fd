/*
 * Shows the received lock's info and warns when a department lock with the same serial number
 * already has persons.
 */
package app.lock.settings;

import android.text.TextUtils;

import java.util.Iterator;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public final class PersonNamesUpdater implements Runnable {
	public final RegisterLockPresenter presenter;
	public final LockInfo lock;

	public PersonNamesUpdater(RegisterLockPresenter presenter, LockInfo registerLock) {
		this.presenter = presenter;
		this.lock = registerLock;
	}

	@Override
	public void run() {
		RegisterLockPresenter p = this.presenter;
		LockInfo recentLock = this.lock;
		if (p.view == null) {
			return;
		}
		p.view.showLockInfo(recentLock);
		for (LockInfo cachedLock : p.dataManager.getLocksForDepartment()) {
			// Only the first lock with a matching serial number is used.
			if (TextUtils.equals(cachedLock.getSerialNumber(), recentLock.getSerialNumber())) {
				StringBuilder builder = new StringBuilder();
				Iterator<Person> it = cachedLock.getPersons().iterator();
				while (it.hasNext()) {
					builder.append(it.next().getName());
					if (it.hasNext()) {
						builder.append(", ");
					}
				}
				// Names are joined with commas, for example persons A and B give "A, B".
				p.view.showLockOwnerWarning(builder.toString());
				return;
			}
		}
	}
}
