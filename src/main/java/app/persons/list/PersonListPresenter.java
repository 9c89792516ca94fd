/*
 * Backs a person-list screen. It picks a Realm person query from the current lock filter and the
 * user's modules and roles, then combines it with the stream built from dataManager.getInactives()
 * and hands each pair to PersonListLoadedCallback on the main thread. It also routes a click on a
 * person to a visit, a phone screen or a location-settings request. attachView casts the view and
 * shows the filter items, onResume opens the department, battery, list and locks subscriptions,
 * and dispose ends them. The view field and the loading flag are shared with the inner
 * PersonListObserver, which reports department loads back to the view.
 */
package app.persons.list;

import android.util.Pair;

import io.reactivex.observers.DisposableObserver;
import io.realm.RealmResults;

import java.util.LinkedList;
import java.util.List;

import app.alarm.DepartmentDataLoader;
import app.alarm.FeatureSettings;
import app.alarm.LocationSettingsRequester;
import app.alarm.ModuleAccessChecker;
import app.renvedor.VisitNavigator;
import app.navigation.SettingsView;
import app.schedule.LockFilter;
import app.session.SessionUserPrefs;
import app.ui.callback.BaseListener;
import app.ui.callback.PersonSelectListener;
import app.ui.feedback.MainThreadHandler;
import app.ui.presenter.BasePresenter;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Visit;
import se.dravavia.tesapp.domain.Dm80Feature;

public class PersonListPresenter implements BasePresenter {
    public PersonSelectListener view;
    /**
     * Starts as ALL. Only setFilter changes it, and each change reloads the list at once.
     */
    public LockFilter.LockFilterType filter = LockFilter.LockFilterType.ALL;
    public DataManager dataManager;
    public SettingsView navigator;
    public FeatureSettings featureSettings;
    public SessionUserPrefs session;
    public ModuleAccessChecker permissions;
    public VisitNavigator visitStarter;
    public LocationSettingsRequester actionDialogs;
    public DepartmentDataLoader visitRepository;
    /**
     * Replaced on every loadPersonList call, which disposes the previous one first.
     */
    public io.reactivex.disposables.Disposable listSubscription;
    public io.reactivex.disposables.Disposable locksSubscription;
    public io.reactivex.disposables.Disposable batterySubscription;
    /**
     * Set by refresh. It stays null until refresh runs, so dispose checks it before disposing.
     */
    public DisposableObserver visitSubscription;
    /**
     * Set by onResume. It stays null until then, so dispose checks it before disposing.
     */
    public DisposableObserver personSubscription;
    /**
     * Set to true by attachView and cleared by PersonListObserver on complete or error. While it
     * is true, onNext results are ignored.
     */
    public boolean loading;

    /**
     * Only stores collaborators. No query or subscription starts until onResume or refresh is
     * called.
     */
    public PersonListPresenter(MainThreadHandler mainThreadHandler, SettingsView navigator,
                               DataManager dataManager, SessionUserPrefs session,
                               ModuleAccessChecker permissions,
                               VisitNavigator visitStarter, DepartmentDataLoader visitRepository,
                               FeatureSettings featureSettings,
                               LocationSettingsRequester actionDialogs) {
        this.navigator = navigator;
        this.dataManager = dataManager;
        this.session = session;
        this.permissions = permissions;
        this.visitStarter = visitStarter;
        this.visitRepository = visitRepository;
        this.featureSettings = featureSettings;
        this.actionDialogs = actionDialogs;
    }

    /**
     * The grouped visit is created first so that its ID exists when openVisit is called.
     */
    @Override
    public void startGroupedVisit() {
        Visit visit = dataManager.createGroupedVisit();
        visitStarter.openVisit(visit.getID(), false, null);
    }

    @Override
    public void setFilter(LockFilter.LockFilterType filter) {
        this.filter = filter;
        loadPersonList();
    }

    /**
     * The cast throws ClassCastException unless the view is a PersonSelectListener. loading is set
     * before any department result can arrive, so the first onNext is ignored. Filter items appear
     * only with the Lock module. showSelectionEmpty needs both the ActionReg module and the
     * Performer role.
     */
    @Override
    public void attachView(BaseListener view) {
        this.view = (PersonSelectListener) view;
        this.view.onSelectionCancel();
        loading = true;
        if (permissions.hasModule(Module.Lock)) {
            this.view.showSelectionItems(buildFilterItems());
        }
        if (permissions.hasModule(Module.ActionReg) &&
                permissions.hasRole(Role.Performer)) {
            this.view.showSelectionEmpty();
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * The three Disposable fields are disposed without a null check, so this expects onResume to
     * have run at least once. The two observer fields may still be null and are checked.
     */
    @Override
    public void dispose() {
        batterySubscription.dispose();
        listSubscription.dispose();
        locksSubscription.dispose();
        if (personSubscription != null) {
            personSubscription.dispose();
        }
        if (visitSubscription != null) {
            visitSubscription.dispose();
        }
    }

    /**
     * Asks the repository to load person data for the alarm department ids. It then subscribes a
     * fresh PersonListObserver to the department load, observed on the main thread.
     */
    @Override
    public void refresh() {
        visitSubscription = new PersonListObserver();
        session.getAlarmDepartmentIds();
        visitRepository.loadPersonsData(session.getAlarmDepartmentIds());
        visitRepository.loadDepartmentById(session.getDepartmentGuid())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(visitSubscription);
    }

    /**
     * Routing by permission, case by case. With ActionReg or Planning, a Performer starts a visit,
     * and otherwise a RegisterRfid user gets the phone screen; with neither role nothing happens.
     * With only Lock of these modules, location settings are requested with a
     * DepartmentSelectedCallback for the id. With none of the three modules, the phone screen is
     * shown.
     */
    @Override
    public void onPersonClicked(Person person) {
        String id = person.getID();

        if (permissions.hasModule(Module.ActionReg) ||
                permissions.hasModule(Module.Planning)) {
            if (permissions.hasRole(Role.Performer)) {
                visitStarter.startVisit(id, false, false, null);
            } else if (permissions.hasRole(Role.RegisterRfid)) {
                navigator.showPhone(id);
            }
        } else if (permissions.hasModule(Module.Lock)) {
            int scanResourceID = 1;
            actionDialogs.requestLocationSettings(scanResourceID, new DepartmentSelectedCallback(this, id));
        } else {
            navigator.showPhone(id);
        }
    }

    /**
     * ALL is always first, with -1 as both icon and count. CRITICAL and GATE are always added,
     * with counts queried on each call. NO_LOCK is added only for LockInstall users or users who
     * have more than the Lock module. Example: a Lock-only user without LockInstall gets three
     * items (ALL, CRITICAL, GATE).
     */
    public final List<LockFilter> buildFilterItems() {
        LinkedList<LockFilter> filterItems = new LinkedList<>();
        filterItems.add(new LockFilter(filter.ALL, -1, R.string.item_all, -1));

        if (permissions.hasRole(Role.LockInstall) || !permissions.hasOnlyModule(Module.Lock)) {
            long withoutLocks = dataManager.getPersonsWithoutLocksCount();
            filterItems.add(new LockFilter(filter.NO_LOCK,
                    R.drawable.ic_dropmenu_block, R.string.item_no_lock, withoutLocks));
        }

        long withLocks = dataManager.getPersonsWithBatteryWarningLocksCount();
        filterItems.add(new LockFilter(filter.CRITICAL, R.drawable.ic_dropdown_warning,
                R.string.item_battery_warning, withLocks));

        long withGates = dataManager.getPersonsWithGateCount();
        filterItems.add(new LockFilter(filter.GATE, R.drawable.ic_dropdown_gate, R.string.item_gate_lock, withGates));

        return filterItems;
    }

    public final void loadPersonList() {
        if (listSubscription != null) {
            // The old subscription gets dispose() before a new one is made, so only the newest filter
            // feeds the callback.
            listSubscription.dispose();
        }

        // Read on every load, so a change to the ordering feature takes effect on the next reload.
        // It is also passed to the loaded callback.
        boolean orderByLastname = featureSettings.isDm80FeatureEnabled(Dm80Feature.OrderCustomersByLastName);

        RealmResults persons;
        switch (filter) {
            case CRITICAL:
                persons = dataManager.getPersonsWithBatteryWarningLocks(orderByLastname);
                break;
            case GATE:
                persons = dataManager.getPersonsWithGate(orderByLastname);
                break;
            case NO_LOCK:
                persons = dataManager.getPersonsWithoutLocks(orderByLastname);
                break;
            case ALL:
            default:
                // For a Lock-only user without LockInstall, ALL lists only persons with locks.
                // This matches buildFilterItems leaving out NO_LOCK for that user.
                if (permissions.hasOnlyModule(Module.Lock) &&
                        !permissions.hasRole(Role.LockInstall)) {
                    persons = dataManager.getPersonsWithLocks(orderByLastname);
                } else {
                    persons = dataManager.getPersonList(orderByLastname);
                }
                break;
        }

        // combineLatest emits a new Pair when either source emits, once both have emitted at least
        // once. Results are observed on the main thread, requested without limit, and errors go to
        // RxJava's missing-error handler.
        listSubscription = io.reactivex.Flowable.combineLatest(persons.f(),
                dataManager.getInactives().b().j().f(), Pair::new)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PersonListLoadedCallback(this,
                        orderByLastname), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }

    @Override
    public void onResume() {
        if (personSubscription != null) {
            personSubscription.dispose();
        }
        personSubscription = new PersonListObserver();
        String departmentGuid = session.getDepartmentGuid();
        // Reuse the department request that is already cached, if any
        io.reactivex.Observable cachedDepartments = visitRepository.pendingLoad;
        (cachedDepartments == null ? visitRepository.loadDepartmentById(departmentGuid) : cachedDepartments)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(personSubscription);
        // Only emissions passing RealmResults::i reach PersonListEmptyCallback. No observeOn is
        // applied, so the callback runs on the emitting thread.
        batterySubscription = dataManager.getPersonsWithBatteryWarningLocks().f()
                .filter(RealmResults::i)
                .subscribe(new PersonListEmptyCallback(this),
                        io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        // Called on every resume, so the list is rebuilt with the current filter and ordering.
        loadPersonList();

        if (locksSubscription != null) {
            // The previous locks subscription gets dispose() before it is replaced.
            locksSubscription.dispose();
        }
        // Each change to the locks query is delivered to PersonListChangedCallback on the main
        // thread.
        locksSubscription = dataManager.getAllLocks().f().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PersonListChangedCallback(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);


    }

    /**
     * Observer for department loads. onError tolerates a detached view, but onComplete and onNext()
     * need a view to be attached.
     */
    public class PersonListObserver extends DisposableObserver{
        /**
         * loading is cleared only after notifying the view. From then on, onNext results reach
         * onSelectionEmpty.
         */
        @Override
        public void onComplete() {
            view.onSelectionChange();
            view.onSelectionError();
            loading = false;
        }

        @Override
        public void onNext(Object o) {
            // Results that arrive during the first load after attachView (loading still true) are
            // dropped.
            if (!loading) {
                view.onSelectionEmpty();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            timber.log.Timber.d(throwable);
            if (view != null) {
                view.onSelectionChange();
                view.onSelectionError();
                if (!loading) {
                    view.onSelectionLoaded();
                } else {
                    view.onSelectionReset();
                }
            }
            loading = false;
        }
    }


}
