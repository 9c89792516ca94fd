package app.alarm;

import f.a.z.b.a;

import java.util.ArrayList;
import java.util.List;

import app.sync.AlarmReasonListConsumer;
import app.sync.ColleagueListConsumer2;
import app.sync.LockInfoAndListFunction;
import app.sync.LockInfoConsumer;
import app.sync.PersonnelListConsumer;
import app.sync.RealmDataWriter;
import app.sync.ReferenceDataLoader;
import app.sync.WorkTypesSaver;
import app.util.Utils;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AlarmReasonsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockInfoAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLssWorkTypesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPersonInfoAction;

/**
 * This class knows the sequence of loading individual data sets for a department.
 */
public class DepartmentDataLoader {


    public final DataManager dataManager;
    public final ReferenceDataLoader departmentActions;
    /**
     * The result of the most recent load. Starting a new load calls onComplete on the previous one
     * before replacing it.
     */
    public f.a.c0.c_2 pendingLoad;

    public DepartmentDataLoader(
            ReferenceDataLoader departmentActions,
            DataManager dataManager,
            SyncStatusProvider alarmDataProvider) {
        this.departmentActions = departmentActions;
        this.dataManager = dataManager;
    }

    /**
     * Load data for a list of persons
     *
     * @param tmpPersonnelIds ids of the persons to load
     * @return the subject that receives the loaded data
     */
    public f.a.m_2 loadPersonsData(final List<String> tmpPersonnelIds) {
        // Ending the earlier pendingLoad first means only one load is held at a time.
        if (pendingLoad != null) {
            pendingLoad.onComplete();
        }
        pendingLoad = new f.a.c0.c_2<>();
        ReferenceDataLoader loader = this.departmentActions;
        final ArrayList<f.a.m_2> personObservableList = new ArrayList<>();
        //get personnel details and lock info of each person
        for (String personnelId : tmpPersonnelIds) {
            // An id equal to the session department guid is skipped. Every other id adds two
            // requests, so ids ["p1","p2"] give four.
            if (!personnelId.equals(loader.session.getDepartmentGuid())) {
                f.a.m_2 personInfoObservable = loader.serverHandler.addAction(new GetPersonInfoAction(), personnelId, false);
                // The consumers keep the personnel id, so each result is stored against the person
                // who was requested.
                personObservableList.add(personInfoObservable.i(new ColleagueListConsumer2(loader, personnelId), a.d_4, a.c, a.c));
                personObservableList.add(loader.serverHandler.addAction(new GetLockInfoAction(), personnelId, false)
                        .i(new LockInfoConsumer(loader, personnelId), a.d_4, a.c, a.c));
            }
        }
        final f.a.m_2 personnelInfoObservable = f.a.m_2.t(personObservableList)
                .B(f.a.b0.a.a_4)
                .B(f.a.b0.a.b)
                .u(f.a.w.a.a.a());
        // Callers get pendingLoad, not the combined chain. The final call hands the chain to
        // pendingLoad.
        personnelInfoObservable.i(a.d_4, AlarmDepartmentErrorLogger.INSTANCE, a.c, a.c)
                .i(a.d_4, a.d_4, NoOpAction.INSTANCE, a.c)
                .b(pendingLoad);
        return pendingLoad;
    }

    public f.a.m_2 loadDepartmentData(final Department department) {
        if (pendingLoad != null) {
            pendingLoad.onComplete();
        }
        pendingLoad = new f.a.c0.c_2<>();
        ReferenceDataLoader loader = this.departmentActions;
        String departmentId = department.getId();
        final ArrayList<f.a.m_2> LoadDeptObservableList = new ArrayList<>();

        //if the Lss module is among all modules, we can retrieve WorkTypes
        if (loader.moduleAccessChecker.isModuleInAllModules(Module.LSS)) {
            // Work types and alarm reasons are requested for the session department guid.
            // departmentId is used only by the personnel consumers.
            f.a.m_2 workTypesObservable = loader.serverHandler.addAction(new GetLssWorkTypesAction(), loader.session.getDepartmentGuid(), false);
            RealmDataWriter writer = loader.writer;
            LoadDeptObservableList.add(workTypesObservable.i(new WorkTypesSaver(writer), a.d_4, a.c, a.c));
        }

        //get department alarm reasons
        if (loader.moduleAccessChecker.hasAlarmModule()) {
            f.a.m_2 alarmReasonsObservable = loader.serverHandler.addAction(new AlarmReasonsAction(), loader.session.getDepartmentGuid(), false);
            LoadDeptObservableList.add(alarmReasonsObservable.i(new AlarmReasonListConsumer(loader), a.d_4, a.c, a.c));
        }

        //get Personal list for the department, combined with the lock info when locks may be used
        f.a.m_2 departmentObservable;
        // Lock info is loaded with the personnel list only when the Lock module is present and the
        // user has one of the three roles. Otherwise only the personnel list is loaded.
        if (loader.moduleAccessChecker.hasModule(Module.Lock)
                && (loader.moduleAccessChecker.hasRole(Role.LockInstall)
                || loader.moduleAccessChecker.hasRole(Role.LSSPerformer)
                || loader.moduleAccessChecker.hasRole(Role.Performer))) {
            f.a.m_2 lockAceInfoObservable = loader.serverHandler.addAction(new GetLockInfoAction(), loader.session.getDepartmentGuid(), false);
            // Both responses go to LockInfoAndListFunction together with departmentId.
            LoadDeptObservableList.add(f.a.m_2.F(
                    loader.serverHandler.addAction(new GetPersonInfoAction(), loader.session.getDepartmentGuid(), false),
                    lockAceInfoObservable,
                    new LockInfoAndListFunction(loader, departmentId)));
        } else {
            f.a.m_2 personalInfoObservable = loader.serverHandler.addAction(new GetPersonInfoAction(), loader.session.getDepartmentGuid(), false);
            LoadDeptObservableList.add(personalInfoObservable.i(new PersonnelListConsumer(loader, departmentId), a.d_4, a.c, a.c));
        }

        departmentObservable = f.a.m_2.t(LoadDeptObservableList)
                .B(f.a.b0.a.a_4)
                .B(f.a.b0.a.b)
                .u(f.a.w.a.a.a());

        // FirmwareUpdateAction sits where loadPersonsData uses NoOpAction, so firmware checks are
        // tied to the department load.
        departmentObservable.i(a.d_4, DepartmentLoadErrorLogger.INSTANCE, a.c, a.c)
                .i(a.d_4, a.d_4, new FirmwareUpdateAction(this, department), a.c)
                .b(pendingLoad);
        return pendingLoad;
    }

    public f.a.m_2 loadDepartmentById(String id) {
        Department department = dataManager.getDepartment(id);
        // Utils.checkNotNull checks the looked-up department before any request is built.
        Utils.checkNotNull(department, "department");
        return loadDepartmentData(department);
    }

}
