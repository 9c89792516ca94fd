/*
 * Shared stateless Function that turns each MessageDto into a new Message, copying the fields one
 * to one and using the dto's guid as the message id.
 */
package app.alarm;

import se.dravavia.tesapp.data.models.Message;
import se.dravavia.tesapp.tesrest.model.generaldata.MessageDto;
import io.reactivex.functions.Function;

public final class MessageMapper implements Function {

  public static final MessageMapper INSTANCE = new MessageMapper();

  @Override public final Object apply(Object messageDto) {
    MessageDto dto = (MessageDto)messageDto;
    Message message = new Message();
    message.setId(dto.guid);
    message.setRead(dto.read);
    message.setSentDate(dto.date);
    message.setFrom(dto.from);
    message.setSubject(dto.subject);
    message.setBody(dto.body);
    message.setAttachmentId(dto.attachmentId);
    message.setAttachmentType(dto.attachmentType);
      return message;
  }

}
