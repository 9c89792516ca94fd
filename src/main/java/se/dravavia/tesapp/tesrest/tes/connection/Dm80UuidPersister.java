package se.dravavia.tesapp.tesrest.tes.connection;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import se.dravavia.tesapp.tesrest.Preconditions;

/**
 * A helper class that lets you save which Dm80Uuids belong to which url's, and fetch them back.
 * Needs to be initialized before usage using Dm80UuidPersister.init(path/to/save/files).
 */
public class Dm80UuidPersister {

    private static final String SAVE_FILE = "tes_app_save_file.txt";
    private static Dm80UuidPersister sInstance;

    private final File mSaveFile;
    private LinkedTreeMap<String, String> mUrlToUUidMap;

    private Dm80UuidPersister(String saveFilePath) {
        mSaveFile = new File(saveFilePath);
        Type genericMapType = new TypeToken<LinkedTreeMap<String, String>>() { }.getType();

        try {
            mUrlToUUidMap = new Gson().fromJson(readFile(), genericMapType);
        } catch (JsonSyntaxException e) {
            // The file is (probably) not valid json, it can be regenerated.
        }

        if (mUrlToUUidMap == null) {
            mUrlToUUidMap = new LinkedTreeMap<>();
        }
    }

    public static synchronized Dm80UuidPersister getInstance() {
        return sInstance;
    }

    /**
     * Initializes the save file using the supplied path.
     *
     * @param saveFolder The path to the folder you want to save your dm80UuidHashmap to.
     */
    public static void init(String saveFolder) {
        sInstance = new Dm80UuidPersister(saveFolder + "/" + SAVE_FILE);
    }

    /**
     * @return the lines of mSaveFile joined into one string, empty if the file could not be read
     */
    private String readFile() {
        BufferedReader reader;
        StringBuilder ret = new StringBuilder();

        try {
            reader = new BufferedReader(new FileReader(mSaveFile));
            String line;

            while ((line = reader.readLine()) != null) {
                ret.append(line);
            }

            reader.close();
        } catch (IOException ignored) {}

        return ret.toString();
    }

    /**
     * Write mUrlToUUidMap as json, mapping each url to its Dm80Uuid, and save it to mSaveFile.
     * A failed write is logged.
     *
     * @pre mSaveFile is initialisaed correctly. mUrlToUuid map is filled with correct data.
     * @post The map has been saved to the save file, and can be read next time
     *       the Dm80UuidPersister is constructed.
     */
    private void writeMap() throws IOException {
        mSaveFile.delete();
        try {
            mSaveFile.createNewFile();
            Gson gson = new Gson();

            try (FileOutputStream stream = new FileOutputStream(mSaveFile);
                 OutputStreamWriter outputStream = new OutputStreamWriter(stream)) {
                outputStream.append(gson.toJson(mUrlToUUidMap));
            }
        } catch (IOException e) {
            timber.log.Timber.e("Could not write to save file!");
        }
    }

    /**
     * Associates the dm80Uuid with the specified url and saves that association to a save file.
     *
     * @param dm80Uuid The Dm80Uuid that you want to associate with url.
     * @param url The url that you want to associate with dm80Uuid.
     *
     * @pre Dm80UuidPersister is initialized, and dm80Uuid&url is not null.
     * @post Changes the Dm80Uuid that the url is associated with to the dm80Uuid that gets passed into
     *       the function. The url will be assosiated with that Dm80Uuid across application runtimes,
     *       unless the file is(wrongly) deleted,
     *       or the association is changed by somebody(including calling this function)
     */
    public synchronized void add(String dm80Uuid, String url) throws IOException {
        Preconditions.notNull(dm80Uuid, "dm80uuid");
        Preconditions.notNull(url, "url");

        mUrlToUUidMap.put(url, dm80Uuid);
        writeMap();
    }

    public synchronized String getUuid(String url) {
        return mUrlToUUidMap.get(url);
    }

    /**
     * Removes the association between url and Dm80Uuid, and saves that to the save file.
     *
     * @param url The url that you want to dissasociate from the dm80Uuid it was associated with.
     *
     * @post url will be removed from the map. Across application runtimes,
     *       unless associated again.
     */
    public synchronized void remove(String url) throws IOException {
        Preconditions.notNull(url, "url");

        mUrlToUUidMap.remove(url);
        writeMap();
    }
}
