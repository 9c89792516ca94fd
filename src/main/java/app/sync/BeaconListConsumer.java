package app.sync;

import java.util.List;

/**
 * Saves the received list in the colleague cache, passing null as the second argument.
 */
public final class BeaconListConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;

    public BeaconListConsumer(ReferenceDataLoader referenceDataLoader) {
        this.loader = referenceDataLoader;
    }

    @Override
    public final void accept(Object obj) {
        this.loader.colleagueCache.save((List) obj, null);
    }
}
