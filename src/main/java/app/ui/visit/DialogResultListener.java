/*
 * RxJava consumer of a Boolean result. True calls onDetailClosed on the view, and false calls
 * hideLoadingDetail. Either call is skipped when the view is null.
 */
package app.ui.visit;

import app.ui.callback.DetailListener;
import io.reactivex.functions.Consumer;

public final class DialogResultListener implements Consumer {
    public final VisitPresenter2 visitPresenter;

    public DialogResultListener(VisitPresenter2 visitPresenter) {
        this.visitPresenter = visitPresenter;
    }

    @Override
    public final void accept(Object obj) {
        VisitPresenter2 visitPresenter = this.visitPresenter;
        if (((Boolean) obj).booleanValue()) {
            DetailListener detailListener = (DetailListener) visitPresenter.view;
            if (detailListener != null) {
                detailListener.onDetailClosed();
                // The return keeps a closed detail from also getting hideLoadingDetail.
                return;
            }
        }
        DetailListener detailListener2 = (DetailListener) visitPresenter.view;
        if (detailListener2 != null) {
            detailListener2.hideLoadingDetail();
        }
    }
}
