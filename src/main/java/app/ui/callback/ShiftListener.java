/*
 * Callback contract for a shift view; it extends CommonListener. It shows and hides start, end,
 * times and notes, takes LssShift lists and shift parameters, sets start and end dates, and is
 * told about opening, saving, deleting, cancelling, reloading and changing a shift.
 */
package app.ui.callback;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.data.models.LssShift;
import se.dravavia.tesapp.data.models.Parameter;
import se.dravavia.tesapp.data.realm.LssWorkShift;

public interface ShiftListener extends CommonListener {
    void showShiftStart();

    void showShiftEnd();

    void hideShiftDetail();

    void onShiftOpen();

    void onShiftClose();

    void clearShiftDetail();

    void onShiftSave();

    void onShiftDelete();

    void onShiftCancel();

    void showShiftTimes();

    void resetShift();

    void onShiftReload();

    void onShiftUpdate();

    void showShiftList(List<LssShift> shifts);

    void showShiftNotes();

    void onShiftDetail();

    void setShiftStart(Date startTime);

    void setShiftEnd(Date startTime);

    void hideShiftNotes();

    /**
     * Combines an LssWorkShift from the realm package, an LssShift from the models package, a
     * Parameter list and a hasNote flag.
     */
    void showShiftParams(LssWorkShift workShift, LssShift lssShift, List<Parameter> parameters, boolean hasNote);

    void onShiftChange();

    void onShiftEmptyState();
}
