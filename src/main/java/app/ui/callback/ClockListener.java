/*
 * Callback contract for a clock display: a tick notice, an hour value and a reset.
 */
package app.ui.callback;

public interface ClockListener extends BaseListener {
    void onTick();

    void setHour(int hour);

    void resetClock();
}
