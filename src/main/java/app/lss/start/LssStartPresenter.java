/*
 * Loads the department's people and decides what starting a work shift means for a person picked
 * by tap, banner or RFID scan. attachView puts the view into its loading state and subscribes a
 * ShiftSubscriber to the department load, reusing a load the loader already has pending.
 * refreshPersons starts a fresh load. The attached flag is true from attachView until that first
 * load ends, and it picks which messages the subscriber reports. startShiftFor gates shift start
 * on the LSSPerformer role, falling back to showPhone for RegisterRfid holders.
 */
package app.lss.start;

import io.reactivex.Observable;

import app.alarm.DepartmentDataLoader;
import app.alarm.ModuleAccessChecker;
import app.alarm.WorkTypeLookup;
import app.navigation.SettingsView;
import app.session.SessionUserPrefs;
import app.ui.callback.BaseListener;
import app.ui.callback.PersonListener;
import app.ui.presenter.AlarmPresenter;

import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.realm.LssWorkShift;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import timber.log.Timber;

public class LssStartPresenter implements AlarmPresenter {
	public boolean attached;
	public PersonListener view;
	public DisposableObserver personSubscription;
	public DisposableObserver refreshSubscription;
	public final DataManager dataManager;
	public final DepartmentDataLoader shiftRepository;
	public final SettingsView shiftService;
	public final WorkTypeLookup personRepository;
	public final SessionUserPrefs rfidStore;
	public final ModuleAccessChecker roleChecker;

	public LssStartPresenter(DataManager dataManager,
							 DepartmentDataLoader shiftRepository,
							 SettingsView shiftService,
							 WorkTypeLookup personRepository,
							 SessionUserPrefs rfidStore,
							 ModuleAccessChecker roleChecker) {
		this.dataManager = dataManager;
		this.shiftRepository = shiftRepository;
		this.shiftService = shiftService;
		this.personRepository = personRepository;
		this.rfidStore = rfidStore;
		this.roleChecker = roleChecker;
	}

	@Override
	public void attachView(BaseListener listener) {
		this.view = (PersonListener)listener;
		this.view.onPersonDeselected();
		this.attached = true;
		// Disposing the previous subscriber keeps a re-attach from leaving two observers
		// delivering to the view.
		if (this.personSubscription != null) {
			this.personSubscription.dispose();
		}

		this.personSubscription = this.new ShiftSubscriber();
		DepartmentDataLoader departmentDataLoader = this.shiftRepository;
		String departmentGuid = this.rfidStore.getDepartmentGuid();
		Observable loadDepartmentById = departmentDataLoader.pendingLoad;
		// A load already in flight in the loader is joined rather than started again. Otherwise
		// the department is loaded by the guid held in rfidStore.
		loadDepartmentById = loadDepartmentById == null ? departmentDataLoader.loadDepartmentById(departmentGuid) : loadDepartmentById;
		// Observed on the Android main thread because every subscriber callback touches views.
		loadDepartmentById.observeOn(AndroidSchedulers.mainThread()).subscribe(this.personSubscription);
	}

	@Override
	public void detachView() {
		this.view = null;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void startOngoingShift() {
		// Expects an ongoing shift to exist; the banner that triggers this is only visible when
		// updateOngoingState found one. Passing that shift's own person lets startShiftFor's
		// mismatch check pass.
		Person person = this.dataManager.getOngoingLssWorkShift().getPerson();
		this.startShiftFor(person, false);
	}

	@Override
	public void removeUnstartedShift() {
		LssWorkShift lssWorkShift = this.dataManager.getUnstartedLssWorkShift();
		// The start check guards the removal, so a returned shift that already has a start time is
		// kept.
		if (lssWorkShift != null && lssWorkShift.getStart() == null) {
			Object[] args = new Object[0];
			Timber.w("Removed unstarted lss work shift", args);
			this.dataManager.removeLssWorkShift(lssWorkShift);
		}
	}

	@Override
	public void onDestroy() {
		if (this.personSubscription != null) {
			this.personSubscription.dispose();
		}

		if (this.refreshSubscription != null) {
			this.refreshSubscription.dispose();
		}

	}

	@Override
	public void refreshPersons() {
		// Always starts a new department load rather than the loader's pending one. attached is
		// normally false by now, so the subscriber reports refresh messages.
		this.refreshSubscription = this.new ShiftSubscriber();
		this.shiftRepository.loadDepartmentById(this.rfidStore.getDepartmentGuid()).observeOn(AndroidSchedulers.mainThread()).subscribe(this.refreshSubscription);
	}

	@Override
	public void onPersonSelected(Person person) {
		this.startShiftFor(person, false);
	}

	@Override
	public void onRfidScanned(String rfid) {
		// A null result means the tag matches no person in the department.
		Person person = this.dataManager.getPersonByRfidInDepartment(rfid);
		if (person == null) {
			this.view.clearPersons();
		} else {
			this.startShiftFor(person, true);
		}

	}

	@Override
	public void updateOngoingState() {
		// True when any shift is ongoing, which makes the fragment show its banner.
		this.view.setPersonsEnabled(this.dataManager.getOngoingLssWorkShift() != null);
	}

	/**
	 * Example with LSSPerformer and an ongoing shift for A: a scan for B gives showPersonsEmpty,
	 * and a tap on B gives the refreshPersons message. For A, or with no ongoing shift, the
	 * person's ongoing shift is reused or created, and its id goes to setEnabledOption with
	 * byRfid. Without LSSPerformer but with RegisterRfid, showPhone gets the person id; with
	 * neither role nothing happens.
	 */
	public final void startShiftFor(Person person, boolean byRfid) {
		if (this.roleChecker.hasRole(Role.LSSPerformer)) {
			LssWorkShift ongoingShift = this.dataManager.getOngoingLssWorkShift();
			if (ongoingShift != null && !ongoingShift.getPerson().equals(person)) {
				if (byRfid) {
					this.view.showPersonsEmpty();
				} else {
					this.view.refreshPersons();
				}
			} else {
				String personId = person.getID();
				WorkTypeLookup lookup = this.personRepository;
				// Looks up this person's own ongoing shift. A new one is created for the lookup
				// session's department only when none exists.
				LssWorkShift existingShift = lookup.dataManager.getOngoingLssWorkShift(personId);
				if (existingShift == null) {
					existingShift = lookup.dataManager.createNewLssWorkShift(personId, lookup.userSession.getDepartmentGuid());
				}

				LssWorkShift shift = existingShift;
				this.shiftService.setEnabledOption(shift.getId(), byRfid);
			}
		} else if (this.roleChecker.hasRole(Role.RegisterRfid)) {
			this.shiftService.showPhone(person.getID());
		}

	}

	/**
	 * Observer used for both the initial and the refresh loads; the outer attached flag tells them
	 * apart. attachView sets attached, so items from the first load are ignored and a failure
	 * reports onPersonsRefreshed. Once that load ends, attached is false: each item of a later
	 * load reports onPersonsError, and a failure reports onPersonsLoaded.
	 */
	public class ShiftSubscriber extends DisposableObserver {
		@Override
		public void onNext(Object item) {
			if (!LssStartPresenter.this.attached) {
				LssStartPresenter.this.view.onPersonsError();
			}
		}

		@Override
		public void onComplete() {
			LssStartPresenter.this.view.onPersonsEmpty();
			LssStartPresenter.this.view.onPersonSelected();
			LssStartPresenter.this.attached = false;
			// Clearing attached before the list is shown makes later loads count as refreshes. The
			// list is always read from the data manager, never from emitted items.
			LssStartPresenter.this.view.showPersonList(LssStartPresenter.this.dataManager.getPersonList(), LssStartPresenter.this.dataManager.getInactives());
		}

		@Override
		public void onError(Throwable t) {
			// The error path also stops the spinner and leaves the loading state, but does not
			// redraw the list.
			LssStartPresenter.this.view.onPersonsEmpty();
			LssStartPresenter.this.view.onPersonSelected();
			if (!LssStartPresenter.this.attached) {
				LssStartPresenter.this.view.onPersonsLoaded();
			} else {
				LssStartPresenter.this.view.onPersonsRefreshed();
			}

			LssStartPresenter.this.attached = false;
		}
	}
}
