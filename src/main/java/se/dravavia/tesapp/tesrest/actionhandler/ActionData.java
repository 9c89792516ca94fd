package se.dravavia.tesapp.tesrest.actionhandler;

/**
 * The stored form of a persistable action: its class, its request as JSON and its department.
 */
public interface ActionData {
    String getData();

    void setData(String data);

    String getClassName();

    void setClassName(String className);

    String getDepartmentGuid();

    void setDepartmentGuid(String departmentGuid);
}
