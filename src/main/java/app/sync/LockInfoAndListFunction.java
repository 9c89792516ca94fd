/*
 * Takes a department's person list and its lock info as a pair, saves both for the department id,
 * and yields an empty Completable.
 */
package app.sync;

import java.util.List;

import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;

public final class LockInfoAndListFunction implements io.reactivex.functions.BiFunction {
    public final ReferenceDataLoader loader;
    public final String departmentId;

    public LockInfoAndListFunction(ReferenceDataLoader referenceDataLoader, String str) {
        this.loader = referenceDataLoader;
        this.departmentId = str;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        ReferenceDataLoader referenceDataLoader = this.loader;
        String str = this.departmentId;
        // Persons are saved before lock info, and both writes run synchronously inside apply, so
        // the returned empty Completable completes at once.
        RealmDataWriter realmDataWriter = referenceDataLoader.writer;
        realmDataWriter.saveDepartmentPersons((List) obj, str);
        realmDataWriter = referenceDataLoader.writer;
        realmDataWriter.saveLockInfo((LockInfoReceivedData) obj2, str);
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }
}
