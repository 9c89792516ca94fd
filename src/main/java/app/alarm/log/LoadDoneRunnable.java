/*
 * If a view is still attached, stops the spinners and dismisses the dialog. It then shows the
 * list-updated message only when the request asked for feedback. With a detached view it does
 * nothing.
 */
package app.alarm.log;

import app.ui.callback.AlarmLogListener;

public final class LoadDoneRunnable implements Runnable
{
    public final AlarmLogPresenterImpl.ReloadRequest presenterHolder;
    
    public LoadDoneRunnable(final AlarmLogPresenterImpl.ReloadRequest presenterHolder) {
        this.presenterHolder = presenterHolder;
    }
    
    @Override
    public void run() {
        AlarmLogPresenterImpl.ReloadRequest request = this.presenterHolder;
        AlarmLogListener view = request.presenter.view;
        if (view != null) {
            view.onLogEmpty();
            if (request.refresh) {
                request.presenter.view.onLogError();
            }
        }
    }
}
