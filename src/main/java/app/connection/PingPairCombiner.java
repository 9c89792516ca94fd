package app.connection;

import android.util.Pair;

import f.a.m_2;
import f.a.y.c_2;

import java.util.Objects;

import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.HasService;

import f.a.y.g_2;

public final class PingPairCombiner implements g_2 {
    public static final PingPairCombiner INSTANCE = new PingPairCombiner();

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        // The Pair's first must be HasService and its second a Connection, or the casts throw.
        m_2 ping = ((HasService) pair.first).getTesService().ping();
        m_2 connection = m_2.r((Connection) pair.second);
        // Through Pair::new, the result pairs the ping reply first and the connection second.
        c_2 combiner = (c_2<CheckConnectionReceivedData, Connection, Pair>) Pair::new;
        // A null from ping() throws NullPointerException here, before combining.
        Objects.requireNonNull(ping);
        return m_2.F(ping, connection, combiner);
    }
}
