/*
 * Passes each received colleague list, together with the department key fixed at construction, to
 * the loader's colleagueCache.handleAlarms, so the key is the same for every emission.
 */
package app.sync;

import java.util.List;

public final class ColleagueListConsumer implements io.reactivex.functions.Consumer<List> {
    public final ReferenceDataLoader loader;
    public final String departmentKey;

    public ColleagueListConsumer(ReferenceDataLoader loader, String departmentKey) {
        this.loader = loader;
        this.departmentKey = departmentKey;
    }

    @Override
    public void accept(List colleagues) {
        loader.colleagueCache.handleAlarms(colleagues, departmentKey);
    }
}
