/*
 * Undoes a swipe for the row it was set on in SwipeCallback.onSwiped, using the alarm captured
 * then. It resets the swipe state with clearView and hides the undo panel (hiddenView). It then
 * shows the card (shownView), tells the presenter the alarm is unswiped with false, and redraws
 * every row. The presenter is reached through the handler's fragment and must be an
 * AlarmDialogController.
 */
package app.alarm.list.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.presenter.AlarmDialogController;

import se.dravavia.tesapp.data.models.Alarm;

public final class SwipeUndoClickListener implements View.OnClickListener {
    public final AlarmAdapter.SwipeCallback swipeCallback;
    public final RecyclerView.ViewHolder viewHolder;
    public final View hiddenView;
    public final View shownView;
    public final Alarm alarm;

    public SwipeUndoClickListener(AlarmAdapter.SwipeCallback swipeCallback, RecyclerView.ViewHolder viewHolder, View hiddenView, View shownView, Alarm alarm) {
        this.swipeCallback = swipeCallback;
        this.viewHolder = viewHolder;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
        this.alarm = alarm;
    }

    @Override
    public final void onClick(View view) {
        AlarmAdapter.SwipeCallback swipeCallback = this.swipeCallback;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        View hiddenView = this.hiddenView;
        View shownView = this.shownView;
        Alarm alarm = this.alarm;
        RecyclerView recyclerView = swipeCallback.alarmAdapter.recyclerView;
        // Uses the RecyclerView that the adapter stored on attach.
        swipeCallback.clearView(recyclerView, viewHolder);
        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);
        ((AlarmDialogController) ((AlarmListFragment.AlarmHandlerImpl) swipeCallback.alarmAdapter.callbacks).fragment.presenter).onAlarmSwiped(alarm, false);
        // This runs after the presenter call, so every row is rebound from whatever swiped state
        // the alarm has by then.
        swipeCallback.alarmAdapter.notifyDataSetChanged();
    }
}
