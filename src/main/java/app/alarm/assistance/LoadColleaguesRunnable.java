/*
 * Fetches the colleague list for the personnel id read from the presenter's rfidReader, using
 * dataManager.getColleaguesInfoList, and hands the result straight to the view's showColleagues.
 */
package app.alarm.assistance;

import app.ui.callback.MainViewListener;

public final class LoadColleaguesRunnable implements Runnable {
    public final AlarmPresenter.ColleaguesCallback callback;

    public LoadColleaguesRunnable(AlarmPresenter.ColleaguesCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        AlarmPresenter alarmPresenter = this.callback.alarmPresenter;
        ((MainViewListener) alarmPresenter.view).showColleagues(alarmPresenter.dataManager.getColleaguesInfoList(alarmPresenter.rfidReader.getPersonnelId()));
    }
}
