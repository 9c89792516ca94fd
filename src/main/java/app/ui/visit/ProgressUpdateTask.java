/*
 * Holds one progress value computed by PlaybackProgressTask; run, which that task posts to the UI
 * thread, applies it to the fragment's progressBar.
 */
package app.ui.visit;

public final class ProgressUpdateTask implements Runnable {
    public final RelayRecordFragment fragment;
    public final int progress;

    public ProgressUpdateTask(RelayRecordFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        final RelayRecordFragment fragment = this.fragment;
        final int progress = this.progress;
        fragment.progressBar.setProgress(progress);
    }
}
