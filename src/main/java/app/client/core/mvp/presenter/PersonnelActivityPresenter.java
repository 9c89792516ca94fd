package app.client.core.mvp.presenter;

import java.util.Date;

import app.ui.callback.BaseListener;
import app.ui.callback.DateRangeListener;
import app.ui.presenter.PlanningPresenter;

/**
 * Presenter of the personnel activity screen (PersonnelActivityFragment): choosing, starting and
 * stopping one of the user's activities. PersonnelActivityPresenterImpl implements it.
 */
public interface PersonnelActivityPresenter extends PlanningPresenter<DateRangeListener> {
    void attachView(BaseListener view);

    void detachView();

    void onResume();

    void onPause();

    /**
     * Loads the activity with this id, or does nothing for a null or unknown id.
     */
    void loadActivity(String id);

    /**
     * Offers the activity types to choose from.
     */
    void chooseActivity();

    void startActivity(Date startTime);

    void stopActivity(Date stopTime);
}
