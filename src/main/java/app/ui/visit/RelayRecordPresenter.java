/*
 * Keeps the relay recording state (RECORDING, PLAYBACK, PROMPT) and tells the attached
 * DialogListener what to do, so attachView must come before the recording calls. Each take is
 * written to relay_record.3gp in the view's output directory, and startRecording deletes any
 * earlier file first. sendRecording sends only after finishRecording has set recordingFinished. It
 * Base64-encodes the file, queues a PostRelayAction with the comment, closes the detail view,
 * deletes the file and dismisses the dialog.
 */
package app.ui.visit;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import app.sync.AlarmAndPresenceActions;
import app.ui.callback.BaseListener;
import app.ui.callback.CommonListener;
import app.ui.callback.DetailListener;
import app.ui.callback.DialogListener;
import app.ui.contract.RelayRecordContract;
import se.dravavia.tesapp.tesrest.actionhandler.actions.PostRelayAction;
import se.dravavia.tesapp.tesrest.model.actiondata.relay.RelaySentData;

public class RelayRecordPresenter implements RelayRecordContract {
	
	public static final int RECORDING = 1;
	public static final int PLAYBACK = 2;
	public static final int PROMPT = 3;
	
	public DialogListener view;
	
	public String    comment;
	/**
	 * Starts at 0, which is none of the three constants, until the first transition; sendRecording
	 * only compares it with RECORDING.
	 */
	public int       state;
	/**
	 * Set only by finishRecording and cleared by startRecording; sendRecording checks it before
	 * sending.
	 */
	public boolean   recordingFinished;
	public final AlarmAndPresenceActions repository;
	
	public RelayRecordPresenter(AlarmAndPresenceActions alarmAndPresenceActions) {
		this.repository = alarmAndPresenceActions;
	}
	
	@Override public void release() {
	
	}
	
	@Override public void onStop() {
	
	}
	
	@Override public void attachView(BaseListener view) {
		this.view = (DialogListener) view;
	}
	
	@Override public void detachView() {
		view = null;
	}
	
	@Override public void startRecording() {
		state = RECORDING;
		recordingFinished = false;
		// Deletes the previous take before recording again; File.delete returns false without
		// error when no file exists.
		new File(getRecordingPath()).delete();
		
		try {
			view.writeFile(getRecordingPath());
			view.showFileChooser();
			view.onPermissionGranted();
		} catch (IOException e) {
			timber.log.Timber.e(e, "Error making a recording");
			state = PROMPT;
			view.showSpinner();
			view.showPrompt();
			view.hideSpinner();
		}
	}
	
	@Override public void startPlayback() {
		state = PLAYBACK;
		view.showToast(getRecordingPath());
		view.onDialogOpen();
	}
	
	@Override public void onPlaybackCompleted() {
		state = PROMPT;
		view.showSpinner();
	}
	
	@Override public void cancelRecording() {
		view.onDialogClose();
		view.showDeleteDialog();
		view.hideSpinner();
	}
	
	@Override public void finishRecording() {
		state = PROMPT;
		recordingFinished = true;
		view.showSpinner();
		view.showPrompt();
		view.hideSpinner();
	}
	
	@Override public void onRecordingDiscarded() {
		state = PROMPT;
		view.showDeleteDialog();
		view.showSpinner();
	}
	
	@Override public void onRecordingComplete() {
		view.hideLoading();
		finishRecording();
	}
	
	@Override public void setComment(String string) {
		comment = string;
	}
	
	@Override public void onRecordingFailed() {
		view.takePhoto();
		view.pickPhoto();
	}
	
	@Override public void sendRecording(PresenterHolder sharedState) {
		if (recordingFinished) {
			view.showDeleteDialog();
			// Load and verify file
			String photo = null;
			try {
				photo = net.iharder.Base64.encodeFromFile(getRecordingPath());
				// Base64 output is about 4/3 of the file size, so this limit of 131,072 characters
				// matches a file of roughly 98 KB. A larger or unreadable file leaves photo null.
				if (photo.getBytes("UTF-8").length >= 131072) {
					photo = null;
				}
			} catch (IOException e) {
				timber.log.Timber.e(e, "Exception");
			}
			
			if (photo == null) {
				view.showSaveDialog();
			} else {
				// The MIME type is looked up from the .3gp extension through Android's
				// MimeTypeMap; an unknown extension leaves mimeType null.
				String fileExtension = MimeTypeMap.getFileExtensionFromUrl(getRecordingPath());
				String mimeType = fileExtension != null
						? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension) : null;
				PostRelayAction action = new PostRelayAction();
				action.setRelaySentData(new RelaySentData(photo, mimeType, comment, new Date()));
				// The relay is queued under the session's department here rather than sent
				// directly.
				repository.actionHandler.addAction(action, repository.session.getDepartmentGuid());
				
				// sharedState links to another presenter; if that presenter has a view attached,
				// its detail is closed after queuing.
				CommonListener detailView = sharedState.presenter.view;
				if (detailView != null) ((DetailListener) detailView).onDetailClosed();
				
				// The file is deleted only after a successful queue, so a take that was too large
				// or unreadable stays on disk.
				new File(getRecordingPath()).delete();
				view.dismiss();

			}
		} else {
			// Without a finished take, pressing send during a recording shows a different message
			// than pressing it in any other state.
			if (state == RECORDING) {
				view.onPermissionDenied();
			} else {
				view.showLoading();
			}
		}
	}
	
	/**
	 * The file name is fixed, so each new take replaces the last one; an attached view is needed
	 * to build the path.
	 */
	public final String getRecordingPath() {
		return view.getOutputFile().getPath() + "/relay_record.3gp";
	}

}
