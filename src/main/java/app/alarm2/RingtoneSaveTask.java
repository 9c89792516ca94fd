/*
 * Copies one raw resource into the media store as a ringtone, named from its
 * RingtoneInstaller.RingtoneInfo. It fills ContentValues with MIME type, title, size and the
 * ringtone flag, then splits on API level. Below Android 10 it writes a file under the app's
 * external Ringtones directory and inserts a row pointing at it. From Android 10 it inserts a
 * pending row under the shared Ringtones path, streams the bytes through the content resolver and
 * then publishes the row.
 */
package app.alarm2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a raw ringtone resource into the media store.
 */
public final class RingtoneSaveTask implements Runnable {
    public final RingtoneInstaller.RingtoneInfo ringtoneData;
    public final RingtoneInstaller ringtoneWriter;

    public RingtoneSaveTask(RingtoneInstaller ringtoneWriter, RingtoneInstaller.RingtoneInfo ringtoneData) {
        this.ringtoneWriter = ringtoneWriter;
        this.ringtoneData = ringtoneData;
    }

    @Override
    public final void run() {
        final RingtoneInstaller ringtoneWriter = this.ringtoneWriter;
        final RingtoneInstaller.RingtoneInfo ringtoneData = this.ringtoneData;

        ContentResolver contentResolver = ringtoneWriter.context.getContentResolver();
        ContentValues values = new ContentValues();
        // An unknown extension gives a null MIME type, which is stored as is.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ringtoneData.extension);

        values.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.TITLE, ringtoneData.title);
        int resourceId = ringtoneData.rawResId;
        // A separate descriptor reads only the length and is closed straight away; the stream
        // copied below is opened on its own.
        AssetFileDescriptor sizeFd = ringtoneWriter.context.getResources().openRawResourceFd(resourceId);
        values.put(MediaStore.MediaColumns.SIZE, sizeFd.getLength());
        try {
            sizeFd.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Audio.Media.DISPLAY_NAME, ringtoneData.title);
            // IS_PENDING 1 keeps the new entry hidden from other apps until the update at the end
            // sets it to 0.
            values.put(MediaStore.Audio.Media.IS_PENDING, 1);
            values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
        }

        InputStream inputStream = ringtoneWriter.context.getResources().openRawResource(ringtoneData.rawResId);

        if (sdkVersion < Build.VERSION_CODES.Q) {
            // < Android 10
            File ringtoneStorage = ringtoneWriter.context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES);
            // Example: title Chime with extension ogg becomes Chime.ogg in the app's external
            // Ringtones directory.
            File ringtoneFile = new File(ringtoneStorage, ringtoneData.title + "." + ringtoneData.extension);
            values.put(MediaStore.Audio.Media.DATA, ringtoneFile.getAbsolutePath());

            String absolutePath = ringtoneFile.getAbsolutePath();

            // Deleting any row for the same path first keeps a rerun from leaving two media store
            // rows for one file.
            contentResolver.delete(
                    MediaStore.Audio.Media.getContentUriForPath(absolutePath),
                    MediaStore.MediaColumns.DATA + "= ?",
                    new String[]{absolutePath});

            // wind up writing the source ringtone info ringtoneFile
            ringtoneFile.getParentFile().mkdirs();

            try (OutputStream ringtoneOutputStream = new FileOutputStream(ringtoneFile)) {
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                ringtoneOutputStream.write(buffer);
                inputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            // The row is inserted only after the file is written, so a failed copy returns before
            // any new row exists.
            contentResolver.insert(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()), values);
        } else {
            // anything greater than or equal to Android 10
            Uri uri = contentResolver.insert(ringtoneWriter.getAudioUri(), values);

            try {
                try (OutputStream ringtoneOutputStream = contentResolver.openOutputStream(uri, "w")) {
                    // Write file
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    ringtoneOutputStream.write(buffer);
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write removes the pending row, so no empty entry stays behind.
                contentResolver.delete(uri, null, null);
                return;
            }
            // Clearing drops the columns already inserted, so the update touches only IS_PENDING.
            // The media store keeps the file path it gave the entry in DATA.
            values.clear();
            values.put(MediaStore.Audio.Media.IS_PENDING, 0);

            contentResolver.update(uri, values, null, null);
        }
    }
}
