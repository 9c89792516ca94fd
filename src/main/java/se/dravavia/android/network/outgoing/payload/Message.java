/*
 * Outgoing message envelope serialized with Simple XML. Its elements are written in the order
 * MessageID, DateTime, PersonnelID, Data, under a placeholder root name that the caller replaces.
 */
package se.dravavia.android.network.outgoing.payload;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Data Transfer Object for outgoing messages
 */
@Root(name = "$WrapperTag")
@Order(elements = {"MessageID", "DateTime", "PersonnelID", "Data"})
public final class Message {

    // Shared by all instances and advanced by one for each Message(Object) call, so the first
    // three such messages get ids 0, 1 and 2.
    private static long sNextUniqueMessageId = 0;

    @Element
    public final long MessageID;
    @Element
    public final Date DateTime;

    @Element(required = false)
    private String PersonnelID;

    // Optional, so a message built from an id alone carries no payload.
    @Element(required = false)
    private Object Data;

    public Message(Object data) {
        this(sNextUniqueMessageId++);
        Data = data;
    }

    // Does not advance the counter; DateTime is set to the construction time.
    public Message(long id) {
        MessageID = id;
        DateTime = new Date();
    }

    public void setPersonnelId(String personnelId) {
        PersonnelID = personnelId;
    }

    @Override
    public String toString() {
        return "Message{" +
                "MessageID=" + MessageID +
                ", DateTime=" + DateTime +
                ", PersonnelID='" + PersonnelID + '\'' +
                '}';
    }
}
