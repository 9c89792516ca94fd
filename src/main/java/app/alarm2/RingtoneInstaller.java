/*
 * Makes sure the app's bundled alarm sounds exist as ringtones in the device's shared audio store.
 * The constructor builds the list of bundled sounds from string and raw resources.
 * installMissingRingtones then works in two passes over the MediaStore audio collection that
 * getAudioUri picks. First it deletes ringtone rows whose file can no longer be opened. Then it
 * looks up each bundled sound by title, ringtone flag and MIME type, and queues a RingtoneSaveTask
 * on the shared thread pool for each one that is not found.
 */
package app.alarm2;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.renvedor.PermissionDelegate;

import timber.log.Timber;

import se.dravavia.accentsmart.R;

public class RingtoneInstaller {

    public final Context context;
    /**
     * Bundled sounds in the order they are checked and queued for saving; each pairs a display
     * title, a file extension and a raw resource id.
     */
    public final RingtoneInfo[] ringtones;

    /**
     * Both extensions come from string resources and feed the MIME type match in the per-ringtone
     * query.
     */
    public final String mp3Extension;
    public final String wavExtension;

    public RingtoneInstaller(Context context) {
        this.context = context;
        mp3Extension = context.getString(R.string.mp3_file_extension);
        wavExtension = context.getString(R.string.wav_file_extension);
        ringtones = new RingtoneInfo[]{
                new RingtoneInfo(context.getString(R.string.quantum_bell_title), mp3Extension, R.raw.quantum_bell),
                new RingtoneInfo(context.getString(R.string.dravavia_alarm_signal_title), wavExtension, R.raw.alarm),
                new RingtoneInfo(context.getString(R.string.alarm_1_title), mp3Extension, R.raw.alarm1),
                new RingtoneInfo(context.getString(R.string.alarm_2_title), mp3Extension, R.raw.alarm2),
                new RingtoneInfo(context.getString(R.string.alarm_3_title), mp3Extension, R.raw.alarm3),
                new RingtoneInfo(context.getString(R.string.alarm_4_title), mp3Extension, R.raw.alarm4)
        };
    }

    /**
     * Runs both passes on the calling thread, but the saves it queues finish later on the pool, so
     * the method can return before any ringtone is written.
     */
    public void installMissingRingtones() {
        // From Android Q on, no permission is checked; on older versions WRITE_EXTERNAL_STORAGE
        // must be granted, otherwise the whole method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || PermissionDelegate.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            final String[] projection = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DATA
            };
            final String selection = MediaStore.Audio.Media.IS_RINGTONE + " = ?";
            final String[] selectionArgs = {"1"};
            final Cursor query = context.getContentResolver().query(getAudioUri(), projection, selection, selectionArgs, null);
            final List<String> idsToDelete = new ArrayList<>();
            try {
                final int columnIndex = query.getColumnIndex(MediaStore.Audio.Media._ID);
                while (query.moveToNext()) {
                    final String id = query.getString(columnIndex);
                    final Uri uri = Uri.withAppendedPath(getAudioUri(), id);
                    boolean hasMedia = false;
                    try {
                        // Opening and closing a stream checks that the file behind the row can be
                        // read; any exception, including a missing file, leaves hasMedia false so
                        // the row is marked for deletion.
                        context.getContentResolver().openInputStream(uri).close();
                        hasMedia = true;
                    } catch (Exception exception) {
                        hasMedia = false;
                    }
                    if (!hasMedia) {
                        idsToDelete.add(id);
                    }
                }
            } finally {
                query.close();
            }
            if (!idsToDelete.isEmpty()) {
                // Builds one placeholder per id: new char[n - 1] yields n - 1 NUL characters, each
                // replaced by "?,", then a final "?)" closes the list; for 3 ids this gives "_id
                // IN(?,?,?)".
                final StringBuilder sb = new StringBuilder(MediaStore.Audio.Media._ID)
                        .append(" IN(").append(new String(new char[idsToDelete.size() - 1]).replace("\0", "?,")).append("?)");
                // All stale rows go in a single delete, run only after the cursor above is closed.
                context.getContentResolver().delete(getAudioUri(), sb.toString(), idsToDelete.toArray(new String[0]));
            }
            for (RingtoneInfo ringtoneInfo : ringtones) {
                boolean exists = false;
                final String[] projection2 = new String[]{MediaStore.Audio.Media._ID};
                try {
                    // A row matches if its MIME type is either the one MimeTypeMap gives for the
                    // extension or the literal "audio/" plus the extension; for an extension of
                    // mp3 that is audio/mpeg or audio/mp3.
                    final Cursor query2 = context.getContentResolver().query(getAudioUri(), projection2,
                            MediaStore.Audio.Media.TITLE + " = ? AND " + MediaStore.Audio.Media.IS_RINGTONE + " = ? " + "AND ("
                                    + MediaStore.Audio.Media.MIME_TYPE + " = ? OR "
                                    + MediaStore.Audio.Media.MIME_TYPE + " = ?)",
                            new String[]{ringtoneInfo.title, "1",
                                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(ringtoneInfo.extension),
                                    "audio/" + ringtoneInfo.extension},
                            null);
                    try {
                        // Any matching row counts, so duplicates in the store never cause a second
                        // save.
                        if (query2.getCount() > 0) {
                            exists = true;
                        }
                    } finally {
                        query2.close();
                    }
                } catch (Exception exception) {
                    Timber.e("Could not query media store for ringtone", exception);
                }
                if (!exists) {
                    ExecutorHolder.executor.execute(new RingtoneSaveTask(this, ringtoneInfo));
                }
            }
        }
    }

    /**
     * From Android Q on this is the content URI of the external volume, and before that the legacy
     * external URI; the query, the per-row URIs and the delete all use this same value.
     */
    public final Uri getAudioUri() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    }

    /**
     * One static pool of 5 threads is shared by every installer, so at most five saves run at
     * once.
     */
    public static class ExecutorHolder {
        public static Executor executor = Executors.newFixedThreadPool(5);
    }

    /**
     * Inner (non-static) class, so each instance keeps a reference to the installer that created
     * it.
     */
    public class RingtoneInfo {
        public final String title;
        public final int rawResId;
        public final String extension;

        /**
         * The parameter order is title, extension, resource id, which differs from the field
         * order.
         */
        public RingtoneInfo(final String title, final String extension, final int rawResId) {
            this.title = title;
            this.rawResId = rawResId;
            this.extension = extension;
        }
    }
}
