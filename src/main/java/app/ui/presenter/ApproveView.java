package app.ui.presenter;

import java.util.List;

import app.schedule.VisitItem;
import app.timeline.ApprovalState;
import app.ui.callback.StatusListener;

/**
 * Presenter of a timeline screen on which finished visits can be approved. ApproveVisitPresenter
 * implements it; the timeline fragments, their adapter and their buttons call it.
 */
public interface ApproveView<V extends StatusListener> extends PlanningPresenter<V> {
    void attachView(StatusListener view);

    @Override
    default void attachView(app.ui.callback.BaseListener view) {
        attachView((StatusListener) view);
    }

    void detachView();

    void onResume();

    @Override
    default void onStart() {
        onResume();
    }

    @Override
    default void onStop() {
        dispose();
    }

    void dispose();

    void refresh();

    /**
     * Scrolls the view to the item the user is most likely to open next.
     */
    void selectCurrentItem(List<VisitItem> items);

    /**
     * Starts approval when the screen was opened in approve mode.
     */
    void onStartApproval(boolean approveMode);

    /**
     * Returns false; the click is handled here.
     */
    boolean onItemClicked(VisitItem item);

    boolean toggleSelection(String guid);

    boolean isSelected(String guid);

    ApprovalState.ApprovalStatus getStatus();

    void advanceApproval();

    void cancel();

    void sign(String password);
}
