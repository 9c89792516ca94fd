package app.connection;

import android.util.Pair;

import f.a.m_2;
import f.a.y.c_2;

import java.util.Objects;

import se.dravavia.tesapp.tesrest.model.actiondata.connection.IsExternalReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import f.a.y.g_2;

public final class ExternalPairCombiner implements g_2 {
    public static final ExternalPairCombiner INSTANCE = new ExternalPairCombiner();

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        // The Pair's first must be HasService and its second a Connection, or the casts throw.
        m_2 isExternal = ((HasService) pair.first).getTesService().isExternal();
        m_2 connection = m_2.r((Connection) pair.second);
        // Through Pair::new, the result pairs the received data first and the connection second.
        c_2 combiner = (c_2<IsExternalReceivedData, Connection, Pair>) Pair::new;
        // A null from isExternal() throws NullPointerException here, before combining.
        Objects.requireNonNull(isExternal);
        return m_2.F(isExternal, connection, combiner);
    }
}
