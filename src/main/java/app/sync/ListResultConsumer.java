/*
 * Writes a received colleague list in a session transaction through a ColleagueWriter, then
 * reports the outcome to an optional firmware callback.
 */
package app.sync;

import java.util.List;

import app.firmware.callback.FirmwareCallback;

public final class ListResultConsumer implements io.reactivex.functions.Consumer {
    public final ReferenceDataLoader loader;
    public final FirmwareCallback callback;

    public ListResultConsumer(ReferenceDataLoader referenceDataLoader, FirmwareCallback firmwareCallback) {
        this.loader = referenceDataLoader;
        this.callback = firmwareCallback;
    }

    @Override
    public final void accept(Object obj) {
        ReferenceDataLoader referenceDataLoader = this.loader;
        FirmwareCallback firmwareCallback = this.callback;
        List list = (List) obj;
        // A null list writes nothing and calls onCancel. A non-null list, even an empty one, is
        // written before onSuccess is called. A null callback only skips the report.
        if (list != null) {
            referenceDataLoader.writer.realmFactory.sessionTransaction(new ColleagueWriter(list));
            if (firmwareCallback != null) {
                firmwareCallback.onSuccess();
            }
        } else if (firmwareCallback != null) {
            firmwareCallback.onCancel();
        }
    }
}
