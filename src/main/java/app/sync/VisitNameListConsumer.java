package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;

/**
 * Stores the received parameters under the VISIT_NAME key. Other parameter lists use their own
 * key.
 */
public final class VisitNameListConsumer implements f.a.y.d_2 {
    public final ReferenceDataLoader loader;

    public VisitNameListConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void a(Object obj) {
        this.loader.writer.saveParameters(((ListItemsDto) obj).parameters, "VISIT_NAME");
    }
}
