/*
 * RxJava mapping step that turns a downloaded AttachmentDto into a new Attachment model, tagged
 * with the id given at construction.
 */
package app.alarm;

import java.util.Date;

import se.dravavia.tesapp.data.models.Attachment;
import se.dravavia.tesapp.tesrest.model.generaldata.AttachmentDto;
import io.reactivex.functions.Function;

public final class AttachmentMapper implements Function {
    public AttachmentMapper(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    @Override
    public final Object apply(Object value) {
        String attachmentId = this.attachmentId;
        // Throws ClassCastException if the stream carries anything other than an AttachmentDto.
        AttachmentDto dto = (AttachmentDto) value;
        Attachment attachment = new Attachment();
        attachment.setAttachmentID(attachmentId);
        attachment.setContentType(dto.contentType);
        attachment.setData(dto.data);
        attachment.setMD5(dto.md5);
        attachment.setLength(dto.length);
        // The download date is the moment apply runs, not when the request started.
        attachment.setDownloadedDate(new Date());
        return attachment;
    }

    public final String attachmentId;
}
