/*
 * Stores a received parameter list under the VISITEXCEPT_CANCEL category through the loader's
 * writer.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;

public final class VisitCancelListConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;

    public VisitCancelListConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void accept(Object obj) {
        // The emission must be a ListItemsDto; any other type throws ClassCastException here.
        this.loader.writer.saveParameters(((ListItemsDto) obj).parameters, "VISITEXCEPT_CANCEL");
    }
}
