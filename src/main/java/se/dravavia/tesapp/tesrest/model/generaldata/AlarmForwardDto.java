package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * An alarm forwarded to a colleague.
 */
public class AlarmForwardDto {
    public String sender;
    public String receiver;
    public String description;

    public AlarmForwardDto(String sender, String receiver, String description) {
        this.sender = sender;
        this.receiver = receiver;
        this.description = description;
    }
}
