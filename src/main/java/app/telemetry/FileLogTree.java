/*
 * Timber tree that appends each message to LogFile.txt in the external storage root, with a
 * bracketed timestamp-and-tag line before it and a blank line after it. Priority and throwable are
 * ignored, and nothing is written when that directory is not writable. The file is opened in
 * append mode and closed on every call, so entries from earlier runs are kept.
 */
package app.telemetry;

import android.os.Environment;

import app.util.AppUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class FileLogTree extends timber.log.Timber.DebugTree {

	@Override
	public void log(int priority, String tag, String message, Throwable t) {

		try {
// Use this path to save file on external storage
			File baseDir = Environment.getExternalStorageDirectory();
			if (baseDir.canWrite()) {
				File logFile = new File(baseDir, "LogFile.txt");

// This will open file just for updating the existing one
				FileWriter fileWriter = new FileWriter(logFile, true);
				// The finally closes the writer even when an append fails; the IOException then
				// reaches the outer catch.
				try {

				Date now = AppUtils.now();
				String dateNow = AppUtils.newDateFormat("yyyMMdd_HH_mm_ss").format(now);

				fileWriter.append("[" + dateNow + " " + tag + "] ");
				fileWriter.append(System.getProperty("line.separator"));
				fileWriter.append(message);
				fileWriter.append(System.getProperty("line.separator"));
				fileWriter.append(System.getProperty("line.separator"));
				fileWriter.flush();
				} finally {
					fileWriter.close();
				}
			}
		} catch (IOException e) {
			// Uprooting first removes this tree before the error is logged, so Timber.e is not
			// handed back to the failing file writer.
			timber.log.Timber.uproot(this);
			timber.log.Timber.e(e, "File logging aborted", new Object[0]);
		}
	}
}
