/*
 * Stores a received parameter list under the ACTIVITY_TYPE category through the loader's writer.
 */
package app.sync;

import se.dravavia.tesapp.tesrest.model.generaldata.ListItemsDto;

public final class ActivityTypeListConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;

    public ActivityTypeListConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void accept(Object obj) {
        // The emission must be a ListItemsDto; any other type throws ClassCastException here.
        this.loader.writer.saveParameters(((ListItemsDto) obj).parameters, "ACTIVITY_TYPE");
    }
}
