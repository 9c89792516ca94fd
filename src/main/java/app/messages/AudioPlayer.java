/*
 * Plays one audio file through a MediaPlayer and keeps a play/pause button, a stop button, a
 * progress bar and a status label in step with it. The constructor wires up the buttons and then
 * calls resetPlayer, which builds a fresh player and starts preparing it in the background. When
 * preparation finishes, onPrepared marks the player ready and starts playback if play was pressed
 * early. While the file plays, a Timer task posts updateProgress to the UI thread every 200 ms.
 * Stopping and natural completion both reset the player, so it is prepared again and can be
 * replayed.
 */
package app.messages;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import se.dravavia.accentsmart.R;

public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener
{
    public String filePath;
    public Activity activity;

    /**
     * These flags are volatile because the Timer thread reads playing while the UI thread changes
     * all three.
     */
    public volatile boolean playing = false;
    public volatile boolean prepared = false;
    public volatile boolean playRequested = false;
    /**
     * updateProgress shows this string resource before the elapsed time, so every state change
     * sets it before the next tick.
     */
    public int stateRes = R.string.player_stopped;

    public MediaPlayer mediaPlayer;
    public ImageButton playButton;
    public ProgressBar progressBar;
    public TextView stateText;

    public Timer timer;
    public TimerTask progressTask;

    public AudioPlayer(String path, Activity activity, ImageButton playButton, ImageButton stopButton, ProgressBar progressBar, TextView state)
    {
        filePath = path;
        this.activity = activity;
        this.playButton = playButton;
        stateText = state;

        // While playing, the button pauses or resumes the same player. Before playback it starts
        // at once if preparation is done, or records the request for onPrepared to act on.
        playButton.setOnClickListener(ev -> {
            if (playing)
            {
                if (mediaPlayer.isPlaying())
                {
                    stateRes = R.string.player_paused;
                    playButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
                    mediaPlayer.pause();
                }
                else
                {
                    stateRes = R.string.player_playing;
                    playButton.setImageResource(R.drawable.ic_pause_white_36dp);
                    mediaPlayer.start();
                }
            }
            else if (prepared)
            {
                startPlayback();
            }
            else
            {
                playRequested = true;
            }
        });

        // Stop does nothing unless playback has started, since progressTask only exists once
        // startPlayback has run.
        stopButton.setOnClickListener(ev -> {
            if (playing)
            {
                mediaPlayer.stop();
                progressTask.cancel();
                progressBar.setProgress(0);
                resetPlayer();
            }
        });

        this.progressBar = progressBar;
        timer = new Timer();

        // This must run after filePath and playButton are assigned, because resetPlayer uses both.
        resetPlayer();
    }

    /**
     * Minutes are not wrapped at 60. For example, 125000 ms gives 2 minutes and 125 % 60 = 5
     * seconds, so "02:05".
     */
    public final String formatTime(int milliseconds)
    {
        int minutes = milliseconds / (1000 * 60);
        int seconds = (milliseconds / 1000) % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public final void startPlayback()
    {
        playButton.setImageResource(R.drawable.ic_pause_white_36dp);
        playing = true;
        playRequested = false;
        stateRes = R.string.player_playing;
        mediaPlayer.start();

        // The task posts work only while playing is true, so ticks that race with a reset do
        // nothing.
        progressTask = new TimerTask()
        {
            @Override
            public void run()
            {
                if (playing)
                {
                    activity.runOnUiThread(AudioPlayer.this::updateProgress);
                }
            }
        };

        // The first tick comes after 200 ms and then every 200 ms. The task keeps running through
        // a pause and redraws the paused state.
        timer.scheduleAtFixedRate(progressTask, 200, 200);
    }

    /**
     * Empty hook, called after completion has already reset the player. Subclasses can override it
     * to act when playback ends.
     */
    public void onPlaybackComplete()
    {

    }

    public final void resetPlayer()
    {
        playing = false;
        stateRes = R.string.player_stopped;

        if (mediaPlayer != null)
        {
            // The old player is released before it is replaced, so its native resources are freed.
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);

        try
        {
            mediaPlayer.setDataSource(filePath);
        }
        catch (IOException e)
        {
            // The error is logged and the player is left unprepared.
            timber.log.Timber.e(e, "File not found?");
            prepared = false;
            playButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
            return;
        }

        // prepared stays false until onPrepared fires, so any play press in between only sets
        // playRequested.
        prepared = false;
        mediaPlayer.prepareAsync();
        playButton.setImageResource(R.drawable.ic_play_arrow_white_36dp);
    }

    public final void updateProgress()
    {
        int duration = mediaPlayer.getDuration();
        int position = mediaPlayer.getCurrentPosition();

        // A zero duration skips the bar update to avoid dividing by zero. For example, position
        // 30000 and duration 120000 give 3000000 / 120000 = 25 percent.
        if (duration != 0)
        {
            int progress = position * 100 / duration;
            activity.runOnUiThread(() -> progressBar.setProgress(progress));
        }

        String stateText = activity.getString(stateRes);
        String elapsed = formatTime(position) + "/" + formatTime(duration);
        this.stateText.setText(String.format("%s %s", stateText, elapsed));
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // The reset runs first so that playing is false before the task is cancelled, and the
        // player is prepared again for replay.
        resetPlayer();
        onPlaybackComplete();

        progressTask.cancel();
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        // The UI work is posted to the UI thread because startPlayback and updateProgress touch
        // views.
        prepared = true;
        activity.runOnUiThread(() -> {
            if (playRequested)
            {
                startPlayback();
            }
            updateProgress();
        });
    }
}
