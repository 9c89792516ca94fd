package app.sync;

import java.util.List;

/**
 * An error logger that logs failed requests to save alarm departments.
 */
public final class AlarmDepartmentsFailureLogger implements io.reactivex.functions.Consumer<Throwable> {
    public final List departments;

    public AlarmDepartmentsFailureLogger(List departments) {
        this.departments = departments;
    }

    /**
     * Only the department list is logged, through its toString. The throwable itself is not
     * logged.
     */
    @Override public void accept(Throwable throwable) {
        timber.log.Timber.e("Failed to save alarm departments: " + departments, new Object[0]);
    }
}
