/*
 * Applies a chosen exception parameter either to a whole visit or to one action, depending on
 * whether an action was given when the listener was built. With no action, the presenter's data
 * manager records the visit exception and the view shows the parameter's text as a visit note.
 * With an action, the action's exception is stored and the view's visit display is cleared.
 */
package app.ui.visit;

import app.ui.callback.VisitListener;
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

    /** Bound to the visit itself rather than to one of its actions. */
    public ExceptionParameterListener(VisitPresenter visitPresenter) {
        this(visitPresenter, null);
    }

    @Override
    public final void onParameterSelected(Parameter parameter) {
        VisitPresenter visitPresenter = this.presenter;
        Action action = this.action;
        if (action == null) {
            visitPresenter.dataManager.updateVisitException(visitPresenter.visit, parameter);
            ((VisitListener) visitPresenter.view).showVisitNote(parameter.getText());
            return;
        }
        visitPresenter.dataManager.setActionException(action, parameter);
        visitPresenter.view.clearVisit();
    }
}
