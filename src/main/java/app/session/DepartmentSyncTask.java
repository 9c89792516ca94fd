/*
 * Post-login work run for one LoginReceivedData: it makes sure the session database is open,
 * converts each received department with its roles and modules into a stored Department, then
 * starts follow-up services. Those are the alarm scheduler when the Alarm module is toggled on, a
 * repeating visit reminder when that feature is enabled, and TimerService on every run.
 */
package app.session;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.SystemClock;

import io.realm.RealmList;

import java.util.List;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.tesapp.background.services.TimerService;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.RealmModule;
import se.dravavia.tesapp.data.models.RealmRole;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.managers.login.VisitCheckService;
import se.dravavia.tesapp.tesrest.model.actiondata.login.DepartmentReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData;
import se.dravavia.tesapp.tesrest.model.actiondata.login.ModuleType;
import se.dravavia.tesapp.tesrest.model.actiondata.login.RoleType;

public final class DepartmentSyncTask implements Runnable {

    public final SessionManager loginManager;
    public final LoginReceivedData loginData;

    @Override
    public final void run() {
        SessionManager loginManager = this.loginManager;
        LoginReceivedData data = this.loginData;

        // The realm must be open before saveDepartment below; if it is not, it is opened with the
        // session's realm name and key and the configured cleanup runs.
        if (!loginManager.dataManager.isUsable()) {
            loginManager.dataManager.setSessionRealm(loginManager.session.getRealmName(), loginManager.session.getRealmKey());
            loginManager.dataManager.exerciseCleanup(loginManager.session.getCleanupSetting());
        }

        List<DepartmentReceivedData> departments = data.departments;

        // A null departments list throws NullPointerException here; an empty one saves nothing but
        // still starts the services below.
        for (DepartmentReceivedData i : departments) {
            Department department = new Department();
            department.setId(i.guid);
            department.setName(i.name);
            List<RoleType> roleTypes = i.roles;
            RealmList<RealmModule> modules = null;
            RealmList<RealmRole> roles;
            // A null roles list leaves the Department's roles null rather than empty, and null
            // entries are skipped; modules below follow the same rule, each entry stored as its
            // enum's toString text.
            if (roleTypes == null) {
                roles = null;
            } else {
                roles = new RealmList<>();
                for (RoleType roleType : roleTypes) {
                    if (roleType == null) {
                        continue;
                    }
                    RealmRole role = new RealmRole();
                    role.setRole(roleType.toString());
                    roles.add(role);
                }
            }
            department.setRoles(roles);
            List<ModuleType> moduleTypes = i.modules;
            if (moduleTypes != null) {
                modules = new RealmList<>();
                for (ModuleType moduleType : moduleTypes) {
                    if (moduleType == null) {
                        continue;
                    }
                    RealmModule module = new RealmModule();
                    module.setModule(moduleType.toString());
                    modules.add(module);
                }
            }
            department.setModules(modules);
            loginManager.dataManager.saveDepartment(department);
        }
        if (loginManager.featureToggles.hasModule(Module.Alarm)) {
            loginManager.alarmScheduler.start();
        }
        if (loginManager.featureManager.isDm80FeatureEnabled(Dm80Feature.PlannedVisitReminder)) {
            TimeService pinAlarm = loginManager.pinAlarm;
            // Both settings default to 5 minutes when absent from preferences.
            int intervalMinutes = loginManager.session.mPreferences.getInt("plannedVisitReminderCheckIntervalMinutes", 5);
            int delayMinutes = loginManager.session.mPreferences.getInt("plannedVisitReminderDelayMinutes", 5);
            // Java monitors are reentrant, so the inner block on the same pinAlarm does not block.
            synchronized (pinAlarm) {
                // cancel a previously scheduled reminder
                synchronized (pinAlarm) {
                    // Cancelling the earlier PendingIntent keeps a single repeating reminder
                    // instead of adding a new one on each run.
                    PendingIntent previous = pinAlarm.pendingIntent;
                    if (previous != null) {
                        pinAlarm.alarmManager.cancel(previous);
                    }
                }
                Intent reminderIntent = new Intent(pinAlarm.context, VisitCheckService.class);
                reminderIntent.putExtra("VISIT_REMINDER_DELAY", delayMinutes);
                PendingIntent service = PendingIntent.getService(pinAlarm.context, 346, reminderIntent, 201326592);
                pinAlarm.pendingIntent = service;
                // The 60L factor makes the product a long; with the default 5 minutes this gives
                // 300000 ms, used both as the first delay and as the repeat interval.
                long intervalMillis = intervalMinutes * 60L * 1000L;
                pinAlarm.alarmManager.setRepeating(2, SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, pinAlarm.pendingIntent);
            }
        }
        // TimerService is started with START set to true on every run, independent of the toggles
        // above.
        Intent intent = new Intent(loginManager.context, TimerService.class);
        intent.putExtra("START", true);
        loginManager.context.startService(intent);
    }

    public DepartmentSyncTask(SessionManager loginManager, LoginReceivedData data) {
        this.loginManager = loginManager;
        this.loginData = data;
    }
}
