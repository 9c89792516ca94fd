/*
 * Decodes an Attachment's Base64 data into a file in the app cache directory and returns that
 * File, or null when any step throws. Every save goes to "temp." plus the extension for the
 * content type, so a later save of the same type replaces the earlier file.
 */
package app.presenter.camera;

import android.util.Base64;
import android.webkit.MimeTypeMap;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;

import app.messages.ContextHolder;

import se.dravavia.tesapp.data.models.Attachment;

public final class AttachmentFileSaver implements Function {
    public final ContextHolder contextHolder;

    @Override
    public final Object apply(Object obj) {
        ContextHolder contextHolder = this.contextHolder;
        Attachment attachment = (Attachment) obj;
        File file;
        try {
            // For content type "application/pdf" the path becomes the cache directory plus
            // "/temp.pdf".
            String path = contextHolder.context.getCacheDir().getPath();
            String contentType = attachment.getContentType();
            String fileName = path + "/temp." + MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType);
            file = new File(fileName);
            timber.log.Timber.v("Saving file to %s", file.getPath());
            // The old file is removed first because the stream below opens in append mode, which
            // would otherwise add the new bytes after the old ones.
            if (file.exists()) {
                file.delete();
            }
            file.deleteOnExit();
            try (FileOutputStream stream = new FileOutputStream(file, true)) {
                stream.write(Base64.decode(attachment.getData(), 0));
            }
        } catch (Exception e) {
            // A failure, including bad Base64 input, gives null rather than an exception, so
            // callers must check for null.
            timber.log.Timber.w(e, "Couldn't save file");
            file = null;
        }
        return file;
    }

    public AttachmentFileSaver(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
