package app.sync;

import java.util.List;

/**
 * Hands the received alarm list to the colleague cache's handler, with no source.
 */
public final class BeaconListConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;

    public BeaconListConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void accept(Object obj) {
        this.loader.colleagueCache.handleAlarms((List) obj, null);
    }
}
