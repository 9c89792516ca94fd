/*
 * Runs a MediaRecorder and a MediaPlayer for a relay voice message, driven by presenter2 through
 * the DialogListener methods implemented here. Those methods switch the record and play buttons
 * between mic, stop and play icons and start or stop recording and playback. While recording, a
 * RecordingProgressTask publishes the elapsed time to the status text and to elapsedMillis every
 * 500 ms. During playback, a TimerTask on the fragment's single Timer posts a PlaybackProgressTask
 * to the UI thread every 200 ms; onDestroy cancels that Timer.
 */
package app.ui.visit;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.DialogListener;
import app.ui.contract.RelayRecordContract;
import se.dravavia.accentsmart.R;

/**
 * Dialog fragment for recording, playing back and sending a relay message
 */
public class RelayRecordFragment extends BaseMvpFragment<RelayRecordContract, DialogListener> implements DialogListener {
	
	/**
	 * Sleep between elapsed-time updates, in milliseconds, so the recording status refreshes about
	 * twice a second.
	 */
	private static final int RECORDING_INTERVAL = 500;
	/**
	 * Cap passed to MediaRecorder.setMaxFileSize: 100 * 1024 = 102,400 bytes. The recorder signals
	 * reaching it through the info listener set in writeFile.
	 */
	private static final int MAX_FILE_SIZE      = 100 * 1024;
	
	/**
	 * Non-null only while a recording runs; hideSpinner and showDeleteDialog stop it and clear it.
	 */
	public RecordingProgressTask progressTask;
	/**
	 * Current playback position updater; showDeleteDialog cancels it and clears it.
	 */
	public TimerTask             positionTimer;
	/**
	 * Recorder for the current take. writeFile replaces it, and hideSpinner stops it and releases
	 * it.
	 */
	public MediaRecorder         recorder;
	/**
	 * Elapsed recording time last published by RecordingProgressTask; hideSpinner reads it to show
	 * the final length.
	 */
	public long                  elapsedMillis;
	public ImageView             recordButton;
	public ImageView             playButton;
	/**
	 * Player for the current playback, created by showToast and released by showDeleteDialog.
	 */
	public MediaPlayer           player;
	public static PresenterHolder sharedState;
	public TextView stateText;
	public ProgressBar progressBar;
	/**
	 * One Timer for the whole life of the fragment. Once onDestroy has cancelled it,
	 * scheduleAtFixedRate on it throws IllegalStateException.
	 */
	public Timer timer = new Timer();
	
	
	public RelayRecordFragment() {
	}
	
	@Override public String getTitleText() {
		return "Record Relay";
	}
	
	@Override public void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}
	
	@Override public boolean isResumable() {
		return false;
	}
	
	@Override public int getLayoutId() {
		return R.layout.dialog_relay_record;
	}
	
	/**
	 * The "person_id" argument is passed to the presenter as the relay's comment text.
	 */
	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The "person_id" argument names the resident the relay is sent for. It is null when the
		// argument is missing.
		presenter2.setComment(getArguments().getString("person_id"));
	}
	
	/**
	 * The record button gets a ReportClickListener here; showFileChooser and showPrompt later swap
	 * its icon and listener. The play button gets no listener until showSpinner runs.
	 */
	@Override public void setUpView(View v, Bundle savedInstanceState) {
		recordButton = v.findViewById(R.id.record_button);
		recordButton.setOnClickListener(new ReportClickListener(this));
		playButton = v.findViewById(R.id.play_button);
		progressBar = v.findViewById(R.id.player_progressbar);
		stateText = v.findViewById(R.id.player_state);
		
		MessageClickListener listener = new MessageClickListener(this);
		dialog.setTitleRes(R.string.record_relay);
		// presenter2 is evaluated when this method reference is created, so the cancel button
		// keeps calling the presenter that is set at this moment.
		dialog.setCancelButton(R.string.cancel, presenter2::cancelRecording);
		dialog.setButton(dialog.primaryButton, R.string.send, listener, false);
	}
	
	/**
	 * Expects the ScreenComponentImpl subcomponent; any other Marker fails the cast. Shared
	 * dependencies come from the app component, while the presenter comes from the screen
	 * component's relay-record provider.
	 */
	@Override public void injectComponent(Marker component) {
		AppComponentImpl.SubComponentImpl.ScreenComponentImpl screenComponent =
				(AppComponentImpl.SubComponentImpl.ScreenComponentImpl) component;
		AppComponentImpl appComponent = screenComponent.subComponent.appComponent;
		navigator = appComponent.navigatorProvider.get();
		session = appComponent.sessionProvider.get();
		applicationSettings = appComponent.applicationSettingsProvider.get();
		featureChecker = appComponent.featureCheckerProvider.get();
		presenter2 = (RelayRecordContract) screenComponent.relayRecordPresenterProvider.get();
	}
	
	/**
	 * Shows the play button with a play icon and wires it to a RelayPlaybackClickListener. The
	 * presenter calls this after a take ends, after playback ends, and after a failed start.
	 */
	@Override public void showSpinner() {
		playButton.setVisibility(View.VISIBLE);
		playButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
		playButton.setOnClickListener(new RelayPlaybackClickListener(this));
	}
	
	/**
	 * Stops the elapsed-time task and the recorder, then shows the recorded length. If stopping
	 * fails, the presenter is told that the recording failed.
	 */
	@Override public void hideSpinner() {
		if (progressTask != null) {
			// Clearing the flag ends the background loop at its next check, and cancel(true) also
			// interrupts a running sleep, which breaks the loop at once.
			progressTask.recording = false;
			progressTask.cancel(true);
			progressTask = null;
		}
		
		try {
			if (recorder != null) {
				// If stop() throws, the field is still set at that point, so the recorder is
				// released in the finally block.
				recorder.stop();
				recorder.release();
				recorder = null;
			}
			// The first value is whole minutes and the second is the leftover seconds: 75,000 ms
			// gives 75,000 / 1000 / 60 = 1 and 75 % 60 = 15, shown as 01:15.
			int seconds = (int) (elapsedMillis / 1000 / 60);
			int minutes = (int) (elapsedMillis / 1000 % 60);
			showStatus(R.string.relay_recorded, String.format("%02d:%02d", seconds, minutes));
		} catch (RuntimeException e2) {
			// Stopped when no data
			timber.log.Timber.d(e2, "Recording stopped with no valid recording data");
			presenter2.onRecordingFailed();
		} finally {
			// Released here so the failure path also leaves no recorder behind.
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			// Ends the indeterminate animation begun in writeFile, on success and on failure
			// alike.
			progressBar.setIndeterminate(false);
		}
	}
	
	/**
	 * Joins the string resource and the time text with one space, such as the recording label
	 * followed by 00:07.
	 */
	public final void showStatus(int resRecorded, String s) {
		stateText.setText(String.format("%s %s", getString(resRecorded), s));
	}
	
	/**
	 * Formats milliseconds as two-digit minutes, then seconds, with US digits. 125,000 ms gives 2
	 * and 5, so 02:05; 6,000,000 ms widens the first field to 100:00.
	 */
	public final String formatDuration(int durationMs) {
		int seconds = durationMs / (60 * 1000);
		int minutes = (durationMs / 1000) % 60;
		return String.format(Locale.US, "%02d:%02d", seconds, minutes);
	}
	
	/**
	 * Starts a fresh take into outputFile. Any earlier recorder is stopped and released, and a new
	 * one is set up for mono AMR-NB in a 3GPP container with the size cap. It is then prepared and
	 * started, and the elapsed-time task begins.
	 */
	@Override public void writeFile(String outputFile) throws IOException {
		if (recorder != null) {
			recorder.stop();
			recorder.release();
		}
		
		recorder = new MediaRecorder();
		
		// MediaRecorder needs this order: source first, then output format, then file and encoder
		// settings, then prepare and start. Setting them in another order throws
		// IllegalStateException.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
		recorder.setOutputFile(outputFile);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setAudioChannels(1);
		// At 4,750 bit/s, 102,400 bytes hold roughly 102,400 * 8 / 4,750 ≈ 172 seconds of audio
		// before the cap is reached.
		recorder.setAudioEncodingBitRate(4750);
		recorder.setMaxFileSize(MAX_FILE_SIZE);
		recorder.setOnInfoListener(new RecorderInfoListener(this));
		
		// Both failures are rethrown as IOException so that the single catch in the presenter's
		// startRecording handles them and returns to the prompt.
		try {
			recorder.prepare();
		} catch (IOException e) {
			throw new IOException("prepare() failed", e);
		}
		
		try {
			recorder.start();
		} catch (IllegalStateException e) {
			throw new IOException("Failed to start recording", e);
		}

		progressBar.setIndeterminate(true);
		
		// A new task and a fresh RecordingStart, which takes its start time when constructed,
		// begin the count only after start() has succeeded.
		progressTask = new RecordingProgressTask();
		progressTask.execute(new RecordingStart());
	}
	
	/**
	 * Called by the presenter once recording has started; the record button's listener becomes a
	 * PrimaryActionListener.
	 */
	@Override public void showFileChooser() {
		recordButton.setImageResource(R.drawable.ic_stop_white_36dp);	// Use a stop button
		recordButton.setOnClickListener(new PrimaryActionListener(this));
	}
	
	/**
	 * Shows the recording-failed error; the presenter's onRecordingFailed calls this before
	 * pickPhoto.
	 */
	@Override public void takePhoto() {
		showErrorRes(R.string.recording_failed);
	}
	
	/**
	 * Resets the dialog after a failed take: the play button is hidden, the record button shows
	 * the mic again, and the status text is emptied.
	 */
	@Override public void pickPhoto() {
		playButton.setVisibility(View.GONE);
		showPrompt();
		stateText.setText("");
	}
	
	/**
	 * Plays the file at path and schedules position updates. If the file cannot be prepared, the
	 * error is only logged and no timer is scheduled.
	 */
	@Override public void showToast(String path) {
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
			player.setOnCompletionListener(new PlaybackCompletionListener(this));;
			
			// Start a 200ms timer to update progress bar
			positionTimer = new TimerTask() {
				@Override
				public void run() {
					// The TimerTask runs on the Timer's own thread, so the progress update is
					// posted to the UI thread.
					getActivity().runOnUiThread(new PlaybackProgressTask(RelayRecordFragment.this));
				}
			};
			timer.scheduleAtFixedRate(positionTimer, 200, 200);
		} catch (IOException e) {
			timber.log.Timber.e(e, "Prepare() failed");
		}
	}
	
	/**
	 * Stops everything that is running: the elapsed-time task, the playback timer task and the
	 * player. Each one is nulled, so a second call does nothing.
	 */
	@Override public void showDeleteDialog() {
		if (progressTask != null) {
			progressTask.recording = false;
			progressTask.cancel(true);
			progressTask = null;
		}
		
		if (positionTimer != null) {
			// Cancelling the task only removes it from the Timer; the Timer itself stays usable
			// for later playback.
			positionTimer.cancel();
			positionTimer = null;
		}
		
		if (player != null) {
			player.release();
			player = null;
		}
	}
	
	/**
	 * Puts the mic icon back on the record button and wires it to a RelayPlaybackButtonListener.
	 */
	@Override public void showPrompt() {
		recordButton.setImageResource(R.drawable.ic_mic_white_36dp);
		recordButton.setOnClickListener(new RelayPlaybackButtonListener(this));
	}
	
	/**
	 * App-specific external Music directory; the presenter appends the recording file name to its
	 * path.
	 */
	@Override public File getOutputFile() {
		return getActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
	}
	
	/**
	 * Shown by the presenter when the encoded recording is too large or could not be read.
	 */
	@Override public void showSaveDialog() {
		showErrorRes(R.string.relay_recording_too_large);
	}
	
	/**
	 * While playback runs, the play button shows a stop icon and its listener becomes a
	 * RecordClickListener.
	 */
	@Override public void onDialogOpen() {
		playButton.setImageResource(R.drawable.ic_stop_white_36dp);
		playButton.setOnClickListener(new RecordClickListener(this));
	}
	
	/**
	 * Shown when the dialog is cancelled, before the presenter stops playback and recording.
	 */
	@Override public void onDialogClose() {
		showErrorRes(R.string.relay_record_aborted);
	}
	
	/**
	 * Shown when send is pressed with nothing recorded and no recording running.
	 */
	@Override public void showLoading() {
		showErrorRes(R.string.relay_must_record_first);
	}
	
	/**
	 * Warning shown from the presenter's onRecordingComplete, just before the take is finished.
	 */
	@Override public void hideLoading() {
		showWarningRes(R.string.relay_max_size);
	}
	
	/**
	 * Hides the play button while a recording runs.
	 */
	@Override public void onPermissionGranted() {
		playButton.setVisibility(View.GONE);
	}
	
	/**
	 * Shown when send is pressed during a recording.
	 */
	@Override public void onPermissionDenied() {
		showErrorRes(R.string.relay_must_stop_record_first);
	}
	
	/**
	 * Start time captured when the object is created, just before the task is executed.
	 */
	public static class RecordingStart {
		public long startTime = new Date().getTime();
	}
	
	/**
	 * Background loop that reports the elapsed recording time. Because it is an inner class, its
	 * onProgressUpdate writes the fragment's elapsedMillis and status text on the UI thread.
	 */
	public class RecordingProgressTask extends AsyncTask<RecordingStart, Long, Void> {
		
		public boolean recording = true;
		
		@Override protected Void doInBackground(RecordingStart... recordingStarts) {
			RecordingStart start = recordingStarts[0];
			
			// The loop ends when the recording flag is cleared or when cancel(true) interrupts the
			// sleep. Each pass publishes the milliseconds since the start.
			while (recording) {
				publishProgress(new Date().getTime() - start.startTime);
				try {
					Thread.sleep(RECORDING_INTERVAL);
				} catch (InterruptedException e) {
					break;
				}
			}
			
			return null;
		}
		
		@Override protected void onProgressUpdate(Long... values) {
			super.onProgressUpdate(values);
			// For example, 83,500 ms gives 83 seconds, which is 1 minute with 23 seconds left,
			// shown as 01:23.
			long millis = values[0];
			elapsedMillis = millis;
			long seconds = millis / 1000;
			int minutes = (int) (seconds / 60);
			seconds %= 60;
			
			showStatus(R.string.relay_recording, String.format("%02d:%02d", minutes, seconds));
		}
	}
	
}
