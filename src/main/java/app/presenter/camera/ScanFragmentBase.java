package app.presenter.camera;

import app.ui.callback.BaseListener;
import app.ui.presenter.PlanningPresenter;

/**
 * A dialog that searches for devices nearby through its presenter, which sends it what it finds.
 */
public abstract class ScanFragmentBase<P extends PlanningPresenter<V>, V extends BaseListener> extends BaseDialogFragment<BaseView> {

    public P presenter;
}
