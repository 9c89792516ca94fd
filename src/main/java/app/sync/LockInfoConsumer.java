/*
 * Saves received lock info for the department id given at construction, through the loader's
 * writer.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.actiondata.department.LockInfoReceivedData;

public final class LockInfoConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;
    public final String departmentId;

    public LockInfoConsumer(ReferenceDataLoader referenceDataLoader, String str) {
        this.loader = referenceDataLoader;
        this.departmentId = str;
    }

    @Override
    public final void accept(Object obj) {
        // The emission must be a LockInfoReceivedData; any other type throws ClassCastException
        // here.
        this.loader.writer.saveLockInfo((LockInfoReceivedData) obj, this.departmentId);
    }
}
