package app.alarm;

import java.util.Set;

import se.dravavia.android.network.incoming.responses.login.Module;
import se.dravavia.android.network.incoming.responses.login.Role;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import app.session.SessionUserPrefs;

/**
 * Answers module and role questions from the session preferences and from the local department
 * data.
 */
public class ModuleAccessChecker {

    /**
     * Datamanager is used to load local data for this user
     */
    public DataManager dataManager;

    /**
     * The session
     */
    public SessionUserPrefs userSession;

    public ModuleAccessChecker(DataManager dataManager, SessionUserPrefs userSession) {
        this.dataManager = dataManager;
        this.userSession = userSession;
    }

    /**
     * Check if the current session has the module as its only module
     * @param module Module to search for
     * @return if the module is the only module of the session
     */
    public boolean hasOnlyModule(Module module) {
        Set<String> modules = userSession.getModules();

        // True only when exactly one module is stored and it matches. For example, {"Alarm"}
        // matches Alarm, but {"Alarm","Lock"} does not.
        return modules.size() == 1 && modules.contains(module.toString());
    }

    /**
     * Check if the current session has the module
     * @param module Module to search for
     * @return if the module was found or not
     */
    public boolean hasModule(Module module) {
        Set<String> modules = userSession.getModules();

        return modules.contains(module.toString());
    }

    /**
     * Check if the current session has the role
     * @param role Role to search for
     * @return if the value was found or not
     */
    public boolean hasRole(Role role) {
        return userSession.getRoles().contains(role.toString());
    }

    /**
     * Check if the role can be applied to the person
     * @param role The role to check for
     * @param person the person this role should be applied to
     * @return if the person is in the session's department and that department has the role
     */
    public boolean hasRoleForPerson(Role role, Person person) {
        // The lookup uses the session's own department, not the person's department.
        Department department = dataManager.getDepartment(userSession.getDepartmentGuid());

        // A person outside that department gets false, even if the department has the role.
        if(department != null && department.getPersons().contains(person)) {
            return department.hasRole(role);
        }

        return false;
    }

    /**
     * Check if the current session has the Module Alarm
     * @return if the current session has Alarm as module
     */
    public boolean hasAlarmModule() {
        return hasModule(Module.Alarm);
    }

    /**
     * Check if the module is present in all modules
     * @return if the module was found in all modules
     */
    public boolean isModuleInAllModules(Module module) {
        // Reads the "ALL_MODULES" set, which is a different set from the session modules that
        // hasModule checks.
        Set<String> allModules = userSession.getStringSet("ALL_MODULES");
        return allModules.contains(module.toString());
    }

    /**
     * Check if the Module is present in the department with the id departmentId
     * @param module Module to search for
     * @param departmentId the department to look for the module in
     * @return if the module was found in the department
     */
    public boolean isModuleInDepartment(Module module, String departmentId) {
        Department department = dataManager.getDepartment(departmentId);
        // An unknown department id gives false instead of an exception.
        return department != null && department.hasModule(module);
    }
}
