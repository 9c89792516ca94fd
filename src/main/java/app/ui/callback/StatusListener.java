/*
 * Callback contract for a status display. It takes connection states, an approval status, signal,
 * battery and volume levels, status text, progress, a VisitItem list, and start, stop, pause and
 * resume notices.
 */
package app.ui.callback;

import java.util.List;

import app.schedule.VisitItem;
import app.timeline.ApprovalState;

public interface StatusListener extends BaseListener {
    void showOffline();

    /**
     * ApprovalStatus is nested in app.timeline.ApprovalState.
     */
    void setStatus(ApprovalState.ApprovalStatus status);

    void clearStatus();

    void showOnline();

    void showConnecting();

    void setSignal(int level);

    void onConnected();

    void onDisconnected();

    void onReconnecting();

    void setStatusText(String s);

    /**
     * onStart and onStop share their signatures with the Android Activity and Fragment lifecycle
     * methods, so an implementing Activity or Fragment would answer both with one method.
     */
    void onStart();

    void onStop();

    void setBattery(int level);

    void onPause2();

    void setVolume(int level);

    void onResume2();

    void showStatusList(List<VisitItem> items);

    void showProgress();

    void hideProgress();
}
