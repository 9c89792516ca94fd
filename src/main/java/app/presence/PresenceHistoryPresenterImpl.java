/*
 * Presenter for presence history: attach stores the view, reads the full presence history from
 * DataManager and pushes it straight to the view, and detach drops the view. onStart and onStop do
 * nothing, so data loads once per attach.
 */
package app.presence;

import java.util.List;

import app.presenter.PresenceHistoryPresenter;
import app.ui.callback.BaseListener;
import app.ui.callback.PresenceListener;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Presence;

public class PresenceHistoryPresenterImpl implements PresenceHistoryPresenter{

    public PresenceListener view;
    public DataManager dataManager;

    public PresenceHistoryPresenterImpl(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void attach(BaseListener view) {
        this.view = (PresenceListener) view;
        List<Presence> presence = dataManager.getPresenceHistory();
        this.view.showPresence(presence);
    }

    @Override
    public void detach() {
        this.view = null;
    }
}
