/*
 * Scrolls the alarm detail dialog's scroll view back to its top-left corner.
 * AlarmHistoryDialog.show posts it so that it runs after the dialog has been shown.
 */
package app.alarm.history;

public final class ScrollToTopRunnable implements Runnable {
    public final AlarmHistoryDialog dialog;

    public ScrollToTopRunnable(AlarmHistoryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.scrollView.scrollTo(0, 0);
    }
}
