/*
 * When a parameter is picked, it is saved through the presenter's data manager as the exception
 * for the action given at construction. The presenter's view, cast to DetailListener, then hides
 * its close button.
 */
package app.ui.visit;

import app.ui.callback.DetailListener;
import app.ui.feedback.ParameterListener;
import se.dravavia.tesapp.data.models.Action;
import se.dravavia.tesapp.data.models.Parameter;

public final class ActionExceptionCallback implements ParameterListener {
    public final VisitPresenter2 presenter;
    public final Action action;

    public ActionExceptionCallback(VisitPresenter2 visitPresenter2, Action action) {
        this.presenter = visitPresenter2;
        this.action = action;
    }

    @Override
    public final void onParameterSelected(Parameter parameter) {
        this.presenter.dataManager.setActionException(this.action, parameter);
        ((DetailListener) this.presenter.view).hideCloseButton();
    }
}
