/*
 * Dialog fragment that shows one message and its audio attachment. It asks its presenter to load
 * the message named by the "message_id" argument. The presenter then calls back through the
 * RouteListener methods to fill in the text, to switch the attachment area between its download
 * button, download spinner and player, or to show an error. Once a file path arrives, an
 * AudioPlayer is built on the player views. onDetach stops and releases that player.
 */
package app.messages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.di.appcomponent.AppComponentImpl;
import app.contract.Marker;
import app.presenter.camera.BaseMvpFragment;
import app.ui.callback.RouteListener;
import app.ui.contract.MessageDetailContract;

import se.dravavia.accentsmart.R;

public class MessageDialogFragment extends BaseMvpFragment<MessageDetailContract, RouteListener> implements RouteListener
{
    public TextView body;
    public TextView date;
    public TextView sender;
    public View playbackWrapper;
    public AudioPlayer player;
    public Button attachmentButton;
    public ProgressBar downloadProgress;
    public View audioAttachment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts after super.onViewCreated, so the views looked up in setUpView exist when
        // the presenter calls back. A missing "message_id" argument passes null to loadMessage.
        presenter.loadMessage(getArguments().getString("message_id"));
    }

    @Override
    public void setUpView(View view, Bundle savedInstanceState)
    {
        playbackWrapper = view.findViewById(R.id.playback_wrapper);
        downloadProgress = view.findViewById(R.id.attachment_downloading);
        audioAttachment = view.findViewById(R.id.audio_attachment);

        body = view.findViewById(R.id.body);
        date = view.findViewById(R.id.date);
        sender = view.findViewById(R.id.sender);

        dialog.setCancelButton(R.string.close, null);
        // Closing the dialog asks the presenter to delete the cached attachment file.
        dialog.dismissListener = dialogInterface -> presenter.deleteCachedFile();

        attachmentButton = audioAttachment.findViewById(R.id.attachment_button);
        attachmentButton.setOnClickListener(v -> presenter.onDownloadClicked());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_message;
    }

    @Override
    public void injectComponent(Marker component)
    {
        // The cast only succeeds for this component type. Any other Marker throws
        // ClassCastException.
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent = (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        dataManager = fragmentComponent.this$1.this$0.dataManagerProvider.get();
        session = fragmentComponent.this$1.this$0.sessionProvider.get();
        navigator = fragmentComponent.this$1.this$0.navigatorProvider.get();
        featureToggle = fragmentComponent.this$1.this$0.featureToggleProvider.get();
        presenter = (MessageDetailContract) fragmentComponent.messageDialogPresenterProvider.get();
    }

    @Override
    public String getTitleText()
    {
        return "Message Dialog";
    }

    /**
     * The title view is made visible here because the dialog title is hidden until a message is
     * shown.
     */
    @Override
    public void showRoute(String title, String from, String date, String text)
    {
        dialog.titleView.setVisibility(View.VISIBLE);
        dialog.titleView.setText(title);

        this.sender.setText(from);
        this.date.setText(date);
        this.body.setText(text);
    }

    @Override
    public void clearRoute()
    {
        // Resets the attachment area to its download state: the download button is shown, and the
        // player and spinner are hidden.
        audioAttachment.setVisibility(View.VISIBLE);
        playbackWrapper.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.GONE);
        attachmentButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateUp()
    {
        // Replaces the download button with the download spinner while the attachment is being
        // fetched.
        attachmentButton.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateTo(String filePath)
    {
        audioAttachment.setVisibility(View.VISIBLE);
        playbackWrapper.setVisibility(View.VISIBLE);
        downloadProgress.setVisibility(View.GONE);

        ProgressBar progressBar = playbackWrapper.findViewById(R.id.player_progressbar);
        ImageButton playButton = playbackWrapper.findViewById(R.id.play_button);
        ImageButton stopButton = playbackWrapper.findViewById(R.id.stop_button);
        TextView playbackState = playbackWrapper.findViewById(R.id.player_state);

        // The AudioPlayer starts preparing the file as soon as it is constructed, so play can be
        // pressed right away.
        this.player = new AudioPlayer(filePath, getActivity(), playButton, stopButton, progressBar, playbackState);
    }

    @Override
    public void navigateBack()
    {
        // Reports a failed attachment download.
        showErrorRes(R.string.attachment_download_failed);
    }

    @Override
    public void navigateHome()
    {
        // Reports an attachment that could not be opened.
        showErrorRes(R.string.failed_opening_attachment);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (player != null)
        {
            player.mediaPlayer.stop();
            // progressTask is null until playback has started once, hence the check.
            if (player.progressTask != null)
            {
                player.progressTask.cancel();
            }
            // The player is released and the reference dropped, so a later detach does nothing.
            player.mediaPlayer.release();
            player = null;
        }
    }
}
