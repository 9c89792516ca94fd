package app.sync;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Logs alarm departments that were saved.
 */
public final class AlarmDepartmentsSavedLogger implements f.a.y.Consumer<ResponseBody> {
    public final List departments;

    public AlarmDepartmentsSavedLogger(List departments) {
        this.departments = departments;
    }

    /**
     * Only the department list captured at construction is logged, through its toString.
     */
    @Override public void accept(ResponseBody responseBody) {
        p.a.a.d_4.a("Saved alarm departments: " + departments, new Object[0]);
    }
}
