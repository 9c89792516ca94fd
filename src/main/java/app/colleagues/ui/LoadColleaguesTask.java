package app.colleagues.ui;

/**
 * Reloads the colleague list, on the UI thread.
 */
public final class LoadColleaguesTask implements Runnable {
    public final ColleaguesFragment fragment;

    public LoadColleaguesTask(ColleaguesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.presenter2.loadColleagues();
    }
}
