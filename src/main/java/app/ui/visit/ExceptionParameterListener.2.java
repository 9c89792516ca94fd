package app.ui.visit;

import app.ui.callback.VisitListener;
import app.ui.feedback.ParameterListener;
import se.dravavia.tesapp.data.models.Parameter;

public final class ExceptionParameterListener implements ParameterListener {
    public final VisitPresenter visitPresenter;

    public ExceptionParameterListener(VisitPresenter visitPresenter) {
        this.visitPresenter = visitPresenter;
    }

    @Override
    public final void onParameterSelected(Parameter parameter) {
        VisitPresenter visitPresenter = this.visitPresenter;
        // Saves the chosen parameter as the visit exception, then shows that parameter's text as
        // the visit note.
        visitPresenter.dataManager.updateVisitException(visitPresenter.visit, parameter);
        ((VisitListener) visitPresenter.view).showVisitNote(parameter.getText());
    }
}
