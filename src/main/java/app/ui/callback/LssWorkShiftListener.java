/*
 * A single callback that delivers LssWorkShift objects from the realm data package to a view.
 */
package app.ui.callback;

import java.util.List;

import se.dravavia.tesapp.data.realm.LssWorkShift;

public interface LssWorkShiftListener extends BaseListener {
    void showLssShifts(List<LssWorkShift> shifts);
}
