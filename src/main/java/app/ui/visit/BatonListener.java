package app.ui.visit;

import app.ui.callback.DetailListener;
import io.reactivex.functions.Consumer;
import se.dravavia.tesapp.data.models.PerformerRelay;

/**
 * Receives the relay message (baton) left for the visit's person: when there is one, the view
 * shows the relay button.
 */
public final class BatonListener implements Consumer<PerformerRelay> {
    public final VisitPresenter2 visitPresenter;

    public BatonListener(VisitPresenter2 visitPresenter) {
        this.visitPresenter = visitPresenter;
    }

    @Override
    public final void accept(PerformerRelay relay) {
        DetailListener view = visitPresenter.view;
        if (view != null) {
            view.onDetailClosed();
        }
    }
}
