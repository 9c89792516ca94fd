/*
 * Returns a Pair's first element cast to IsExternalReceivedData; the second element is discarded,
 * and any other first type throws ClassCastException.
 */
package app.connection;

import android.util.Pair;

import se.dravavia.tesapp.tesrest.model.actiondata.connection.IsExternalReceivedData;

import io.reactivex.functions.Function;

public final class ExternalReceivedDataMapper implements Function {
    public static final ExternalReceivedDataMapper INSTANCE = new ExternalReceivedDataMapper();

    @Override
    public Object apply(Object obj) {
        return (IsExternalReceivedData) ((Pair) obj).first;
    }
}
