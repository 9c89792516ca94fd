/*
 * Success callback for a save of alarm departments: it ignores the response body and logs, at
 * debug level, the department list it was built with, rendered by the list's toString.
 */
package app.sync;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Logs alarm departments that were saved.
 */
public final class AlarmDepartmentsSavedLogger implements io.reactivex.functions.Consumer<ResponseBody> {
    public final List departments;

    public AlarmDepartmentsSavedLogger(List departments) {
        this.departments = departments;
    }

    @Override public void accept(ResponseBody responseBody) {
        timber.log.Timber.d("Saved alarm departments: " + departments, new Object[0]);
    }
}
