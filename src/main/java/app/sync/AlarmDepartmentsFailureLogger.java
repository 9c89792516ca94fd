package app.sync;

import java.util.List;

/**
 * An error logger that logs failed requests to save alarm departments.
 */
public final class AlarmDepartmentsFailureLogger implements f.a.y.Consumer<Throwable> {
    public final List departments;

    public AlarmDepartmentsFailureLogger(List departments) {
        this.departments = departments;
    }

    /**
     * Only the department list is logged, through its toString. The throwable itself is not
     * logged.
     */
    @Override public void accept(Throwable throwable) {
        p.a.a.d_4.d("Failed to save alarm departments: " + departments, new Object[0]);
    }
}
