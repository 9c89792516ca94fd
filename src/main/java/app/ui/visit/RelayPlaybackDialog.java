/*
 * Fragment dialog that loads a relay recording for the person id in its arguments and switches
 * between a download progress state and an audio player. The presenter reports back through
 * navigateUp while loading, navigateTo with a file path when the recording is ready, and
 * navigateHome or navigateBack on errors. The acknowledge button appears only after playback
 * completes, and the player's media resources are released on detach.
 */
package app.ui.visit;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.contract.Marker;
import app.ui.contract.RelayAckContract;
import app.di.appcomponent.AppComponentImpl;
import app.messages.AudioPlayer;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.SyncListener;
import se.dravavia.accentsmart.R;

public class RelayPlaybackDialog extends BaseMvpFragment<RelayAckContract,SyncListener> implements SyncListener {
    public View ackView;
    public View playbackView;
    public ProgressBar progressBar;

    public AudioPlayer player;
    /**
     * Finds the three views and sets the shared dialog's title, close button and dismiss listener;
     * the navigate methods read these fields, so they rely on this having run.
     */
    @Override public void setUpView(View root, Bundle savedInstanceState) {
        ackView = root.findViewById(R.id.ack_view);


        playbackView = root.findViewById(R.id.playback_wrapper);

        progressBar = root.findViewById(R.id.attachment_downloading);

        dialog.setTitleRes(R.string.relay_playback);
        dialog.setCancelButton(R.string.close, null);
        dialog.dismissListener = new DialogDismissListener(this);
    }

    @Override public void injectComponent(Marker marker) {
        // The marker is cast to the screen component, so any other Marker type fails here.
        AppComponentImpl.SubComponentImpl.ScreenComponentImpl component = (AppComponentImpl.SubComponentImpl.ScreenComponentImpl) marker;

        session = component.subComponent.appComponent.dataStore.get();
        this.notifier = component.subComponent.appComponent.preferenceStore.get();
        settings = component.subComponent.appComponent.eventBus.get();

        this.tracker = component.subComponent.appComponent.appInfo.get();

        this.presenter2 = (RelayAckContract) component.keyDerivation.get();
    }


    @Override public String getTitleText() {
        return "Relay Playback";
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_relay;
    }

    @Override public void navigateTo(String path) {
        playbackView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // This local progress bar is the player's own, and it shadows the field that shows the
        // download state.
        ProgressBar progressBar = playbackView.findViewById(R.id.player_progressbar);
        ImageButton play = playbackView.findViewById(R.id.play_button);
        ImageButton stop = playbackView.findViewById(R.id.stop_button);
        TextView state = playbackView.findViewById(R.id.player_state);
        // The anonymous subclass shows the acknowledge view only when playback completes, and the
        // ack button's click goes to OwnerRefreshClickListener for this dialog.
        player = new AudioPlayer(path, getActivity(), play, stop, progressBar, state) {
            @Override public void onPlaybackComplete() {
                ackView.setVisibility(View.VISIBLE);
                ackView.findViewById(R.id.ack_button).setOnClickListener(new OwnerRefreshClickListener(RelayPlaybackDialog.this));
            }
        };

    }

    @Override public void navigateUp() {
        playbackView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override public void navigateHome() {
        showErrorRes(R.string.failed_opening_attachment);
    }

    @Override public void navigateBack() {
        showErrorRes(R.string.attachment_download_failed);
    }

    @Override public void onDetach() {
        super.onDetach();
        // The player is stopped, its progress task is cancelled and the player is released, in
        // that order, and then the reference is dropped so a later detach skips this block.
        if (player != null) {
            player.mediaPlayer.stop();
            if (player.progressTask != null) {
                player.progressTask.cancel();
            }
            player.mediaPlayer.release();
            player = null;
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "person_id" argument is required, and getArguments() must be non-null for this call.
        presenter2.loadRelay(this.getArguments().getString("person_id"));
    }


    @Override public void onSyncStarted() {
        dismiss();
    }
    @Override public void onSyncFinished() {
        showSuccessRes(R.string.relay_acknowledged);
    }
}
