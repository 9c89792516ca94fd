package app.sync;

import java.util.List;

public final class NonEmptyListTransactionConsumer implements f.a.y.d_2 {
    public final ReferenceDataLoader loader;

    public NonEmptyListTransactionConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void a(Object obj) {
        ReferenceDataLoader referenceDataLoader = this.loader;
        List list = (List) obj;
        // A null or empty list opens no transaction. The personnel code is read when the list
        // arrives, not at construction.
        if (list != null && list.size() > 0) {
            RealmDataWriter realmDataWriter = referenceDataLoader.writer;
            String personnelCode = referenceDataLoader.session.getPersonnelCode();
            realmDataWriter.dataManager.sessionTransaction(new ChatNotificationTransaction(realmDataWriter, list, personnelCode));
        }
    }
}
