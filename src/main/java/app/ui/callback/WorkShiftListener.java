/*
 * Callback contract for a work shift calendar: it takes a WorkShift list, dates with colors, and
 * show, hide, clear, refresh and empty calls.
 */
package app.ui.callback;

import java.util.Date;
import java.util.List;

import se.dravavia.tesapp.data.models.WorkShift;

public interface WorkShiftListener extends BaseListener {
    void showShifts();

    void clearShifts();

    /**
     * The two color ints follow the date, non-working before working, and are matched by position
     * only.
     */
    void showShiftDate(Date date, int nonWorkingColor, int workingColor);

    void hideShifts();

    void refreshShifts();

    void setShifts(List<WorkShift> scheduleItems);

    void onShiftEmpty();
}
