/*
 * Turns ringtone references into playable URIs using the media store. resolveRingtoneUri maps a
 * content URI, including the system default-ringtone placeholder, to a file URI from the DATA
 * column. findRingtoneUri searches ringtones by title or path, first on external storage and then
 * on internal storage, with queryRingtoneUri doing each lookup. logRingtones and logCursorRow
 * write query results to the debug log.
 */
package app.alarm2;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

import app.session.SessionUserPrefs;
import diag.log.Logger;
import se.dravavia.tesapp.data.DataManager;

public class RingtoneResolver {
    public final Context context;
    public final SessionUserPrefs settings;
    public final DataManager dataManager;
    public final int maxVolume;

    public RingtoneResolver(
            Context context,
            SessionUserPrefs settings,
            DataManager dataManager) {
        this.context = context;
        this.settings = settings;
        this.dataManager = dataManager;

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
    }

    public Uri resolveRingtoneUri(Uri target) {
        Logger.ROOT.debug("ALARMSOUND - Uri = " + target);
        if (target != null) {
            if ("content".equals(target.getScheme())) {
                // Check if it's a default ringtone, and try to resolve it to an actual ringtone.
                if (RingtoneManager.isDefault(target)) {
                    // A default-ringtone URI is swapped for the ringtone currently chosen in
                    // system settings; when none is set, null is returned.
                    target = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
                    if (target == null) {
                        return null;
                    }
                }

                // Look up the file path of the media store entry
                Cursor cursor = context.getContentResolver().query(target, new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
                // A null cursor and an empty result both give null for a content URI that does not
                // map to a file path.
                if (cursor == null) {
                    return null;
                }
                if (cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    cursor.close();
                    Uri fileUri = Uri.fromFile(new File(path));
                    Logger.ROOT.debug("ALARMSOUND - " + fileUri);
                    return fileUri;
                } else {
                    cursor.close();

                    // The query above didn't return anything!
                    target = null;
                }
            }
        }
        return target;
    }

    public final Uri findRingtoneUri(String filename) {
        // Columns we want to retrieve
        String[] columns = {MediaStore.Audio.Media._ID};
        // Set up search parameters
        String selection = "(" + MediaStore.Audio.Media.TITLE + " = ? OR " + MediaStore.Audio.Media.DATA + " LIKE ?) AND " + MediaStore.Audio.Media.IS_RINGTONE + " = ?";
        // Example: filename "beep" matches a ringtone titled beep or any path containing beep,
        // such as .../beeper.ogg. '%' and '_' in filename act as LIKE wildcards.
        String[] args = {filename, "%" + filename + "%", "1"};
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Uri ringtoneUri = queryRingtoneUri(uri, selection, columns, args);
        // Fall back to the internal media store
        if(ringtoneUri == Uri.EMPTY) {
            uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_INTERNAL) : MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
            ringtoneUri = queryRingtoneUri(uri, selection, columns, args);
        }
        // Never null. queryRingtoneUri returns the Uri.EMPTY constant itself on a miss, which the
        // identity check above relies on, so Uri.EMPTY here means neither store matched.
        return ringtoneUri;
    }

    public final Uri queryRingtoneUri(Uri uri, String selection, String[] columns, String[] args) {
        try(Cursor ringtoneCursor = context.getContentResolver().query(
                uri,
                columns,
                selection,
                args,
                null
        )) {
            // Empty list check
            Uri ringtoneUri = null;
            // A null cursor from query throws on moveToFirst, which the catch logs before
            // Uri.EMPTY is returned; try-with-resources skips closing a null resource.
            if (ringtoneCursor.moveToFirst()) {
                int columnIndex = ringtoneCursor.getColumnIndex(MediaStore.Audio.Media._ID);
                String mediaID = ringtoneCursor.getString(columnIndex);
                ringtoneUri = Uri.withAppendedPath(uri, mediaID);
                return ringtoneUri;
            }
        } catch (Exception e) {
            Logger.ROOT.error("Could not query media store for ringtone", e);
        }
        return Uri.EMPTY;
    }

    public final void logRingtones(Uri uri, String selection, String[] columns, String[] args) {
        try(Cursor cursor = context.getContentResolver().query(
                uri,
                columns,
                selection,
                args,
                null
        )) {
            Logger.ROOT.debug("Ringtones in: %s START:", uri.toString());
            // Any query failure, including a null cursor, is logged instead of thrown.
            while (cursor.moveToNext()) {
                logCursorRow(cursor, columns);
            }
            Logger.ROOT.debug("Ringtones in: %s END", uri.toString());
        } catch (Exception e) {
            Logger.ROOT.error("Could not query media store for ringtones", e);
        }
    }

    public final void logCursorRow(Cursor cursor, String[] columns) {
        StringBuilder multipleColumns = new StringBuilder();
        for (String column : columns) {
            // columns must all be in the cursor's projection, since getColumnIndex gives -1 for a
            // missing one and getString then throws. Each entry renders as "name: value, ".
            multipleColumns.append(column + ": ").append(cursor.getString(cursor.getColumnIndex(column))).append(", ");
        }
        Logger.ROOT.debug(multipleColumns.toString());
    }
}
