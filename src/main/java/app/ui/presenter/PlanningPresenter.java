package app.ui.presenter;

/**
 * A presenter bound to the view type V of its screen.
 */
public interface PlanningPresenter<V> extends Presenter {
}
