/*
 * Converts a server relay DTO into a PerformerRelay model by copying the created time, text,
 * sender, id and attachment fields. The person id is not read from the DTO but comes from the
 * constructor, so one mapper instance stamps every relay it maps with the same person.
 */
package app.alarm;

import io.reactivex.functions.Function;
import se.dravavia.tesapp.data.models.PerformerRelay;
import se.dravavia.tesapp.tesrest.model.generaldata.PerformerRelayDto;

public final class PerformerRelayMapper implements Function<PerformerRelayDto, PerformerRelay> {
  public final String personId;

  public PerformerRelayMapper(String personId) {
    this.personId = personId;
  }

  @Override public final PerformerRelay apply(PerformerRelayDto relayDto) {
    PerformerRelay relay = new PerformerRelay();
    relay.setPersonId(personId);
    relay.setCreated(relayDto.created);
    relay.setText(relayDto.text);
    relay.setFrom(relayDto.from);
    relay.setId(relayDto.id);
    relay.setAttachmentId(relayDto.attachmentId);
    relay.setAttachmentType(relayDto.attachmentType);
    return relay;
  }
}
