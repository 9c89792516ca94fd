/*
 * Saves a received list of department persons for the department id given at construction, through
 * the loader's writer.
 */
package app.sync;

import java.util.List;

public final class ColleagueListConsumer2 implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;
    public final String departmentId;

    public ColleagueListConsumer2(ReferenceDataLoader referenceDataLoader, String str) {
        this.loader = referenceDataLoader;
        this.departmentId = str;
    }

    @Override
    public final void accept(Object obj) {
        this.loader.writer.saveDepartmentPersons((List) obj, this.departmentId);
    }
}
