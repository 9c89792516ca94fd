package app.ui.visit;

import app.ui.feedback.ParameterListener;

import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Parameter;

public final class ExceptionParameterListener implements ParameterListener {
    public final VisitPresenter presenter;
    public final Action action;

    public ExceptionParameterListener(VisitPresenter visitPresenter, Action action) {
        this.presenter = visitPresenter;
        this.action = action;
    }

    /**
     * Stores the chosen parameter as the action's exception before the view is told through
     * clearVisit.
     */
    @Override
    public final void onParameterSelected(Parameter parameter) {
        VisitPresenter visitPresenter = this.presenter;
        Action action = this.action;
        visitPresenter.dataManager.setActionException(action, parameter);
        visitPresenter.view.clearVisit();
    }
}
