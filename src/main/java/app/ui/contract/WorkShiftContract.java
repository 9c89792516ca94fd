package app.ui.contract;

import java.util.Date;

import app.presenter.BasePresenter;
import app.ui.callback.ShiftListener;

import se.dravavia.tesapp.data.models.LssShift;

/**
 * Presenter of a running LSS shift (lss.note.WorkShiftFragment): starting and stopping it, its
 * sub-shifts and their work types. lss.note.WorkShiftPresenter implements it.
 */
public interface WorkShiftContract extends BasePresenter<ShiftListener> {
    void onViewReady();

    void onViewDestroyed();

    void onResume();

    /**
     * Loads the shift; starting starts or stops it at once as if its person's tag was scanned.
     */
    void loadShift(String shiftId, boolean starting);

    void startWithoutRfid();

    void stopWithoutRfid();

    void onRfidScanned(String tag);

    /**
     * Opens the editor for a sub-shift; isNew marks one that is not stored yet.
     */
    void openShiftEditor(LssShift shift, boolean isNew);

    void chooseWorkType();

    /**
     * Stores the sub-shift with its work type and times; applyOverlap trims the sub-shifts it
     * overlaps.
     */
    void saveShift(LssShift shift, String typeId, String type, Date from, Date to, boolean applyOverlap);

    void deleteShift(LssShift shift);

    /**
     * Marks the shift done and reports its sub-shifts, when none of them overlap.
     */
    void completeShift();

    boolean isCurrentDepartmentInactive();
}
