/*
 * Stores a received parameter list under the VISIT_NAME category through the loader's writer.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;

public final class VisitNameListConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;

    public VisitNameListConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void accept(Object obj) {
        // The emission must be a ListItemsDto; any other type throws ClassCastException.
        this.loader.writer.saveParameters(((ListItemsDto) obj).parameters, "VISIT_NAME");
    }
}
