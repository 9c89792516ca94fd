package se.dravavia.tesapp.tesrest.model.actiondata.login;

import java.io.Serializable;
import java.util.List;

/**
 * A department the user may work in, with its roles and modules.
 */
public class DepartmentReceivedData implements Serializable {
    public String guid;
    public String name;
    public List<RoleType> roles;
    public List<ModuleType> modules;
}
