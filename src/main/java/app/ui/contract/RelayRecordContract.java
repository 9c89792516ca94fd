package app.ui.contract;

import app.ui.callback.BaseListener;
import app.ui.callback.DialogListener;
import app.ui.presenter.PlanningPresenter;
import app.ui.visit.PresenterHolder;

/**
 * Presenter of the dialog that records a relay message (an audio handover) for a person and sends
 * it: RelayRecordPresenter implements it.
 */
public interface RelayRecordContract extends PlanningPresenter<DialogListener> {
    void attachView(BaseListener view);

    void detachView();

    void release();

    void onStop();

    /**
     * The text sent along with the recording.
     */
    void setComment(String comment);

    void startRecording();

    void finishRecording();

    /**
     * The recorder reached its size limit: the recording ends as it is.
     */
    void onRecordingComplete();

    void onRecordingFailed();

    void cancelRecording();

    void startPlayback();

    void onPlaybackCompleted();

    /**
     * Playback was stopped by the user.
     */
    void onRecordingDiscarded();

    /**
     * Sends the finished recording; the visit screen in sharedState then shows its relay button.
     */
    void sendRecording(PresenterHolder sharedState);
}
