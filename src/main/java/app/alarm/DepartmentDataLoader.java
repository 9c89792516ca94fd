/*
 * Starts batches of server requests for a department or for a list of persons. Each response is
 * handed to a consumer or combiner from app.sync, and the merged results are forwarded to a
 * PublishSubject that the caller gets back. Both load methods share pendingLoad, and each call
 * completes the previous subject before creating a new one. Results arrive on the Android main
 * thread, and a completed department load may go on to start firmware downloads through
 * FirmwareUpdateAction.
 */
package app.alarm;

import io.reactivex.internal.functions.Functions;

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
import app.util.AppUtils;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.tesrest.actionhandler.actions.AlarmReasonsAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLockInfoAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetLssWorkTypesAction;
import se.dravavia.tesapp.tesrest.actionhandler.actions.GetPersonInfoAction;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * This class knows the sequence of loading individual data sets for a department.
 */
public class DepartmentDataLoader {


    public final DataManager dataManager;
    public final ReferenceDataLoader departmentActions;
    /**
     * Subject of the latest load, or null before the first. It is replaced on each load call, so a
     * caller holding an older subject only sees it complete.
     */
    public PublishSubject pendingLoad;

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
    public Observable loadPersonsData(final List<String> tmpPersonnelIds) {
        // Completing the old subject first tells its subscribers that load is over; events that
        // the older request chain still produces are no longer delivered to them.
        if (pendingLoad != null) {
            pendingLoad.onComplete();
        }
        pendingLoad = PublishSubject.create();
        ReferenceDataLoader loader = this.departmentActions;
        final ArrayList<Observable<?>> personObservableList = new ArrayList<>();
        //get personnel details and lock info of each person
        for (String personnelId : tmpPersonnelIds) {
            // Ids equal to the session's department guid are skipped, and every other id gets two
            // requests, person info and lock info. For ids [A, D, B] with D the department guid,
            // the list ends with four observables. An empty id list gives an empty merge that
            // completes the subject at once.
            if (!personnelId.equals(loader.session.getDepartmentGuid())) {
                Observable personInfoObservable = loader.serverHandler.addAction(new GetPersonInfoAction(), personnelId, false);
                personObservableList.add(personInfoObservable.doOnNext(new ColleagueListConsumer2(loader, personnelId)));
                personObservableList.add(loader.serverHandler.addAction(new GetLockInfoAction(), personnelId, false)
                        .doOnNext(new LockInfoConsumer(loader, personnelId)));
            }
        }
        // Of the two subscribeOn calls, the one nearer the source, computation, is where the
        // requests are subscribed. merge does not delay errors, so one failing request ends the
        // whole load with that error.
        final Observable personnelInfoObservable = Observable.merge(personObservableList)
                .subscribeOn(Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // doOnError only logs, and the error still reaches pendingLoad.
        personnelInfoObservable.doOnError(AlarmDepartmentErrorLogger.INSTANCE)
                .doOnComplete(NoOpAction.INSTANCE)
                .subscribe(pendingLoad);
        return pendingLoad;
    }

    public Observable loadDepartmentData(final Department department) {
        if (pendingLoad != null) {
            pendingLoad.onComplete();
        }
        pendingLoad = PublishSubject.create();
        ReferenceDataLoader loader = this.departmentActions;
        // department.getId() is only given to the consumers; every request of this load is sent
        // with the session's department guid.
        String departmentId = department.getId();
        final ArrayList<Observable<?>> LoadDeptObservableList = new ArrayList<>();

        //if the Lss module is among all modules, we can retrieve WorkTypes
        if (loader.loginInfo.isModuleInAllModules(Module.LSS)) {
            Observable workTypesObservable = loader.serverHandler.addAction(new GetLssWorkTypesAction(), loader.session.getDepartmentGuid(), false);
            RealmDataWriter writer = loader.writer;
            LoadDeptObservableList.add(workTypesObservable.doOnNext(new WorkTypesSaver(writer)));
        }

        //get department alarm reasons
        if (loader.loginInfo.hasAlarmModule()) {
            Observable alarmReasonsObservable = loader.serverHandler.addAction(new AlarmReasonsAction(), loader.session.getDepartmentGuid(), false);
            LoadDeptObservableList.add(alarmReasonsObservable.doOnNext(new AlarmReasonListConsumer(loader)));
        }

        //get Personal list for the department, combined with the lock info when locks may be used
        Observable departmentObservable;
        // Person info and lock info are requested together only with the Lock module and one of
        // the roles LockInstall, LSSPerformer or Performer. zip pairs their emissions in order and
        // LockInfoAndListFunction combines each pair.
        if (loader.loginInfo.hasModule(Module.Lock)
                && (loader.loginInfo.hasRole(Role.LockInstall)
                || loader.loginInfo.hasRole(Role.LSSPerformer)
                || loader.loginInfo.hasRole(Role.Performer))) {
            Observable lockAceInfoObservable = loader.serverHandler.addAction(new GetLockInfoAction(), loader.session.getDepartmentGuid(), false);
            LoadDeptObservableList.add(Observable.zip(
                    loader.serverHandler.addAction(new GetPersonInfoAction(), loader.session.getDepartmentGuid(), false),
                    lockAceInfoObservable,
                    new LockInfoAndListFunction(loader, departmentId)));
        } else {
            Observable personalInfoObservable = loader.serverHandler.addAction(new GetPersonInfoAction(), loader.session.getDepartmentGuid(), false);
            LoadDeptObservableList.add(personalInfoObservable.doOnNext(new PersonnelListConsumer(loader, departmentId)));
        }

        // Example: a session with the Alarm module, without LSS in ALL_MODULES and without the
        // Lock module, merges two requests, alarm reasons and person info.
        departmentObservable = Observable.merge(LoadDeptObservableList)
                .subscribeOn(Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // doOnComplete runs only after all merged requests complete without error, and it starts
        // FirmwareUpdateAction before pendingLoad itself completes.
        departmentObservable.doOnError(DepartmentLoadErrorLogger.INSTANCE)
                .doOnComplete(new FirmwareUpdateAction(this, department))
                .subscribe(pendingLoad);
        return pendingLoad;
    }

    public Observable loadDepartmentById(String id) {
        Department department = dataManager.getDepartment(id);
        // AppUtils.requireNotNull checks the looked-up department before any request is built.
        AppUtils.requireNotNull(department, "department");
        return loadDepartmentData(department);
    }

}
