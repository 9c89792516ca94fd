package se.dravavia.tesapp.tesrest.model.generaldata;

import java.util.Date;

/**
 * A chat message between two colleagues.
 */
public class ChatMessageDto {
    public int id;
    public int sequenceNumber;
    public String fromPersonnelId;
    public String toPersonnelId;
    public String toPersonPhoneNumber;
    public Date time;
    public String messageBody;
    public boolean seen;
}
