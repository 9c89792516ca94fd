package app.colleagues.ui;

/**
 * Reloads the colleagues screen; posted on the UI thread.
 */
public class LoadColleaguesTask implements Runnable {
    public final ColleaguesFragment fragment;

    public LoadColleaguesTask(ColleaguesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadColleagues();
    }
}
