package app.shared.core.ui.base;

import android.view.View;

import app.activity.base.BaseActivity;

/**
 * Base of the screens that play a camera's stream. The screen stays on, also over the lock screen,
 * while it shows; pausing closes the camera and coming back from the background starts the stream
 * again.
 */
public abstract class MediaBaseActivity extends BaseActivity {

    /**
     * True when the screen draws its own playback controls. Otherwise the system bars are hidden
     * while the stream shows.
     */
    public abstract boolean usesCustomControls();

    public abstract void closeCamera();

    public abstract void restartStream();

    /**
     * Builds the screen anew, with a new connection to the stream.
     */
    public void reset() {
        recreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        addSecureFlags();
        if (!usesCustomControls()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        restartStream();
    }
}
