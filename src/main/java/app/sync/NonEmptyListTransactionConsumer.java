/*
 * Runs a ChatNotificationTransaction for a received chat message list in a session transaction,
 * passing the session's personnel code.
 */
package app.sync;

import java.util.List;

public final class NonEmptyListTransactionConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;

    public NonEmptyListTransactionConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void accept(Object obj) {
        ReferenceDataLoader referenceDataLoader = this.loader;
        List list = (List) obj;
        // Null or empty lists are skipped, so no transaction is opened and no unseen counting or
        // notification runs.
        if (list != null && list.size() > 0) {
            RealmDataWriter realmDataWriter = referenceDataLoader.writer;
            String personnelCode = referenceDataLoader.session.getPersonnelCode();
            realmDataWriter.realmFactory.sessionTransaction(new ChatNotificationTransaction(realmDataWriter, list, personnelCode));
        }
    }
}
