/*
 * Accessor pairs for the six Attachment columns, in realmGet$/realmSet$ form; the proxy class
 * implements them so each call reads or writes a stored row.
 */
package app.data.realm;

import java.util.Date;

public interface AttachmentInterface {
    String realmGet$AttachmentID();
    void realmSet$AttachmentID(String attachmentID);
    String realmGet$ContentType();
    void realmSet$ContentType(String contentType);
    int realmGet$Length();
    void realmSet$Length(int length);
    String realmGet$MD5();
    void realmSet$MD5(String md5);
    String realmGet$Data();
    void realmSet$Data(String data);
    Date realmGet$DownloadedDate();
    void realmSet$DownloadedDate(Date downloadedDate);
}
