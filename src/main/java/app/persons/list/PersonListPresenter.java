package app.persons.list;

import android.util.Pair;

import f.a.a0.a;
import app.data.realm.w2;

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

/**
 * Presenter for the person list. Which persons and which filter entries are shown depends on the
 * user's modules and roles.
 */
public class PersonListPresenter implements BasePresenter {
    public PersonSelectListener view;
    /**
     * Starts at ALL, so the first load lists every person the modules allow.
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
    public f.a.x.b_2 listSubscription;
    public f.a.x.b_2 locksSubscription;
    public f.a.x.b_2 batterySubscription;
    public a visitSubscription;
    public a personSubscription;
    /**
     * True from attachView until the first department load completes or fails. While it is set, an
     * emission shows no refresh-success message, and an error resets the selection instead of
     * showing a refresh error.
     */
    public boolean loading;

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

    @Override
    public void startGroupedVisit() {
        Visit visit = dataManager.createGroupedVisit();
        visitStarter.openVisit(visit.getID(), false, null);
    }

    @Override
    public void setFilter(LockFilter.LockFilterType filter) {
        // A filter change reloads the list at once. loadPersonList replaces the previous list
        // subscription.
        this.filter = filter;
        loadPersonList();
    }

    @Override
    public void attachView(BaseListener view) {
        // Throws ClassCastException if the view is not a PersonSelectListener.
        this.view = (PersonSelectListener) view;
        this.view.showProgress();
        // Set here so the first load result counts as the initial load, not as a refresh.
        loading = true;
        // Filter entries are offered only with the Lock module.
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

    @Override
    public void dispose() {
        // These three fields are first set in onResume and are used here without null checks, so
        // onResume must have run before this.
        batterySubscription.b();
        listSubscription.b();
        locksSubscription.b();
        if (personSubscription != null) {
            f.a.z.a.b_2.a(personSubscription.e);
        }
        if (visitSubscription != null) {
            f.a.z.a.b_2.a(visitSubscription.e);
        }
    }

    @Override
    public void refresh() {
        // Each refresh uses a new observer but leaves loading unchanged. After the first load, a
        // refresh therefore reports success or error.
        visitSubscription = new PersonListObserver();
        session.getAlarmDepartmentIds();
        visitRepository.loadPersonsData(session.getAlarmDepartmentIds());
        visitRepository.loadDepartmentById(session.getDepartmentGuid())
                .u(f.a.w.a.a.a())
                .b(visitSubscription);
    }

    @Override
    public void onPersonClicked(Person person) {
        String id = person.getID();

        // ActionReg or Planning take precedence over Lock. With either module but neither the
        // Performer nor the RegisterRfid role, a click does nothing.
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

    public final List<LockFilter> buildFilterItems() {
        LinkedList<LockFilter> filterItems = new LinkedList<>();
        // The ALL entry is always first and carries -1 in place of both the icon and the count.
        filterItems.add(new LockFilter(filter.ALL, -1, R.string.item_all, -1));

        // Hidden only for users whose one module is Lock and who lack LockInstall. The ALL branch
        // of loadPersonList uses the same condition and then lists only persons with locks.
        if (permissions.hasRole(Role.LockInstall) || !permissions.hasOnlyModule(Module.Lock)) {
            long withoutLocks = dataManager.getPersonsWithoutLocksCount();
            filterItems.add(new LockFilter(filter.NO_LOCK,
                    R.drawable.ic_dropmenu_block, R.string.item_no_lock, withoutLocks));
        }

        // CRITICAL and GATE entries are always added. Their counts are queried each time the items
        // are built.
        long withLocks = dataManager.getPersonsWithBatteryWarningLocksCount();
        filterItems.add(new LockFilter(filter.CRITICAL, R.drawable.ic_dropdown_warning,
                R.string.item_battery_warning, withLocks));

        long withGates = dataManager.getPersonsWithGateCount();
        filterItems.add(new LockFilter(filter.GATE, R.drawable.ic_dropdown_gate, R.string.item_gate_lock, withGates));

        return filterItems;
    }

    public final void loadPersonList() {
        if (listSubscription != null) {
            // The old subscription gets b() before a new one is made, so only the newest filter
            // feeds the callback.
            listSubscription.b();
        }

        // Read on every load, so a change to this setting takes effect at the next load.
        boolean orderByLastname = featureSettings.isDm80FeatureEnabled(Dm80Feature.OrderCustomersByLastName);

        w2 persons;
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
            // An unlisted filter value behaves like ALL.
            default:
                if (permissions.hasOnlyModule(Module.Lock) &&
                        !permissions.hasRole(Role.LockInstall)) {
                    persons = dataManager.getPersonsWithLocks(orderByLastname);
                } else {
                    persons = dataManager.getPersonList(orderByLastname);
                }
                break;
        }

        // The persons stream and the inactives stream are joined with Pair::new.
        // PersonListLoadedCallback receives each pair together with the sort flag.
        listSubscription = f.a.f_2.c(persons.f(),
                dataManager.getInactives().b().j().f(), Pair::new)
                .h(f.a.w.a.a.a())
                .k(new PersonListLoadedCallback(this,
                        orderByLastname), f.a.z.b.a.e, f.a.z.b.a.c, f.a.z.e.b.n_2.INSTANCE);
    }

    @Override
    public void onResume() {
        if (personSubscription != null) {
            // The previous observer goes through the same call that dispose uses before it is
            // replaced.
            f.a.z.a.b_2.a(personSubscription.e);
        }
        personSubscription = new PersonListObserver();
        String departmentGuid = session.getDepartmentGuid();
        // Reuse the department request that is already cached, if any
        f.a.m_2 cachedDepartments = visitRepository.cachedDepartments;
        (cachedDepartments == null ? visitRepository.loadDepartmentById(departmentGuid) : cachedDepartments)
                .u(f.a.w.a.a.a())
                .b(personSubscription);
        batterySubscription = dataManager.getPersonsWithBatteryWarningLocks().f()
                .e(w2::i)
                .k(new PersonListEmptyCallback(this),
                        f.a.z.b.a.e, f.a.z.b.a.c, f.a.z.e.b.n_2.INSTANCE);
        loadPersonList();

        if (locksSubscription != null) {
            // The previous locks subscription gets b() before it is replaced.
            locksSubscription.b();
        }
        locksSubscription = dataManager.getAllLocks().f().h(f.a.w.a.a.a())
                .k(new PersonListChangedCallback(this), f.a.z.b.a.e, f.a.z.b.a.c, f.a.z.e.b.n_2.INSTANCE);


    }

    /**
     * Observer for department loads. onError tolerates a detached view, but onComplete and a()
     * need a view to be attached.
     */
    public class PersonListObserver extends a{
        @Override
        public void onComplete() {
            view.hideProgress();
            view.hideRefreshing();
            loading = false;
        }

        @Override
        public void a(Object o) {
            if (!loading) {
                view.showRefreshSuccess();
            }
        }

        @Override
        public void onError(Throwable throwable) {
            p.a.a.d_4.b(throwable);
            if (view != null) {
                view.hideProgress();
                view.hideRefreshing();
                // During the first load an error resets the selection instead of reporting a
                // refresh error.
                if (!loading) {
                    view.showRefreshError();
                } else {
                    view.onSelectionReset();
                }
            }
            // Cleared even without a view, so later results count as refreshes.
            loading = false;
        }
    }


}
