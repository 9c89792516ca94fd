/*
 * Shows a list of Alarm objects as RecyclerView rows. Each row holds a card and an undo panel, and
 * only one of the two is visible at a time. Swiping a row with SwipeCallback shows its undo panel
 * and reports the swipe through callbacks, and any alarm whose isSwiped() is true is bound with
 * the panel too. Tapping the card of an alarm that is not accepted runs CallAlarmClickListener.
 * The time text blinks while it reads the "now" string and the row is attached. alarms and
 * callbacks are assigned from outside, and recyclerView is set on attach.
 */
package app.alarm.list.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.List;

import app.alarm.FeatureSettings;
import app.session.SessionUserPrefs;
import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.AlarmStatus;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.domain.Dm80Feature;

public class AlarmAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0 rows. Binding, swiping and the click
     * listeners all index it by adapter position, so it must match what the RecyclerView shows.
     */
    public List<Alarm> alarms;
    /**
     * The listeners in this package cast this to AlarmListFragment.AlarmHandlerImpl.
     * CallAlarmClickListener skips its work when this is null, but onSwiped calls it without
     * checking.
     */
    public AlarmClickHandler callbacks;
    /** Redraws the rows; run when an alarm dialog over the list is dismissed. */
    public final Runnable callback = this::notifyDataSetChanged;
    public final Context context;
    /**
     * Consulted on every bind to decide whether the ssn view shows the SSN or the alarm code.
     */
    public FeatureSettings featureChecker;
    /**
     * Null until onAttachedToRecyclerView runs. SwipeCallback and SwipeUndoClickListener pass it
     * to clearView.
     */
    public RecyclerView recyclerView;

    /**
     * Implemented by the owner of the adapter, and the listeners cast it to
     * AlarmListFragment.AlarmHandlerImpl before calling it.
     */
    public interface AlarmClickHandler {
        /**
         * The reject view of a swiped row was tapped.
         */
        void onRejectClick(Alarm alarm);

        /**
         * A row was swiped (true) or its swipe undone (false).
         */
        void onAlarmSwiped(Alarm alarm, boolean isRightSwipe);
    }

    /**
     * Looks up the card views inside card_include and the undo views inside undo once per inflated
     * row, then reuses them across binds.
     */
    public static class AlarmViewHolder extends RecyclerView.ViewHolder {
        public View cardInclude;
        public View colorView;
        public TextView nameView;
        public TextView ownerView;
        public TextView rejectView;
        public TextView ssnView;
        public TextView alarmTypeView;
        public TextView timeView;
        public View undoLayout;
        public TextView undoAlarmType;
        public TextView undoButton;

        public AlarmViewHolder(View view) {
            super(view);
            this.cardInclude = view.findViewById(R.id.card_include);
            this.undoLayout = view.findViewById(R.id.undo);
            this.timeView = (TextView) this.cardInclude.findViewById(R.id.time);
            this.nameView = (TextView) this.cardInclude.findViewById(R.id.name);
            this.ssnView = (TextView) this.cardInclude.findViewById(R.id.social_security_nbr);
            this.alarmTypeView = (TextView) this.cardInclude.findViewById(R.id.alarm_type);
            this.colorView = this.cardInclude.findViewById(R.id.alarm_color);
            TextView textView = (TextView) this.cardInclude.findViewById(R.id.department_name);
            this.undoButton = (TextView) this.undoLayout.findViewById(R.id.undo_button);
            this.rejectView = (TextView) this.undoLayout.findViewById(R.id.reject);
            this.ownerView = (TextView) this.undoLayout.findViewById(R.id.larm_owner);
            this.undoAlarmType = (TextView) this.undoLayout.findViewById(R.id.alarmType);
        }

        /**
         * Called on detach, for accepted alarms, and after a card tap, so a recycled or handled
         * row does not keep flashing.
         */
        public void stopTimeBlink() {
            if (this.timeView != null) {
                this.timeView.clearAnimation();
            }
        }
    }

    public class SwipeCallback extends ItemTouchHelper.SimpleCallback {
        // Outer adapter, reached by the listeners created for this callback
        public final AlarmAdapter alarmAdapter = AlarmAdapter.this;

        public SwipeCallback() {
            // Drag flags 3 are ItemTouchHelper.UP|DOWN and swipe flag 4 is ItemTouchHelper.LEFT,
            // so only a leftward swipe reaches onSwiped.
            super(3, 4);
        }

        /**
         * Rows are not reordered.
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        /**
         * The swiped row comes back into place showing its undo panel instead of the card, and the
         * alarm is stored as swiped, so later binds show the panel too.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            AlarmViewHolder holder = (AlarmViewHolder) viewHolder;
            Alarm alarm = alarms.get(holder.getAdapterPosition());
            // clearView resets the translation that ItemTouchHelper applied during the swipe.
            // Without it the row would stay slid off screen.
            clearView(recyclerView, viewHolder);
            holder.cardInclude.setVisibility(View.GONE);
            holder.undoLayout.setVisibility(View.VISIBLE);
            holder.ownerView.setText(alarm.getPersonName());
            holder.undoAlarmType.setText(alarm.getTypeDescription());
            // These listeners capture the alarm object itself. The listeners set in
            // onBindViewHolder instead look the alarm up by position at click time.
            holder.rejectView.setOnClickListener(new RejectClickListener(this, alarm));
            holder.undoButton.setOnClickListener(
                    new SwipeUndoClickListener(this, holder, holder.undoLayout, holder.cardInclude, alarm));
            callbacks.onAlarmSwiped(alarm, true);
        }
    }

    /**
     * Both alarms and callbacks stay null until the owner assigns them.
     */
    public AlarmAdapter(Context context, FeatureSettings featureSettings, SessionUserPrefs sessionUserPrefs) {
        this.context = context;
        this.featureChecker = featureSettings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout, matching the single view type that getItemViewType
        // returns.
        return new AlarmViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_alarm, viewGroup, false));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
        // Attaching happens after binding, so this compares the text that onBindViewHolder
        // produced with the same "now" string that formatElapsed was given.
        if (alarmViewHolder.timeView.getText().toString().equals(this.context.getString(R.string.now))) {
            // The view fades from 0 to 1 over 400 ms after a 20 ms offset. Repeat mode 2 is
            // Animation.REVERSE and count -1 is INFINITE, so it pulses until stopTimeBlink clears
            // it.
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(400);
            alphaAnimation.setStartOffset(20);
            alphaAnimation.setRepeatMode(2);
            alphaAnimation.setRepeatCount(-1);
            if (alarmViewHolder.timeView != null) {
                alarmViewHolder.timeView.startAnimation(alphaAnimation);
            }
        } else {
            // A recycled holder may still carry a blink from an earlier alarm.
            alarmViewHolder.stopTimeBlink();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        ((AlarmViewHolder) viewHolder).stopTimeBlink();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlarmViewHolder alarmViewHolder = (AlarmViewHolder) viewHolder;
        Alarm alarm = this.alarms.get(i);
        // Swiped alarms get the undo panel. Its listeners read the alarm by position when clicked,
        // so they stay correct if rows shift.
        if (alarm.isSwiped()) {
            alarmViewHolder.cardInclude.setVisibility(View.GONE);
            alarmViewHolder.undoLayout.setVisibility(View.VISIBLE);
            alarmViewHolder.ownerView.setText(alarm.getPersonName());
            alarmViewHolder.undoAlarmType.setText(alarm.getTypeDescription());
            alarmViewHolder.rejectView.setOnClickListener(new AlarmItemClickListener(this, alarmViewHolder));
            alarmViewHolder.undoButton.setOnClickListener(new UndoClickListener(this, alarmViewHolder));
            return;
        }
        // Both visibilities are set because a holder may last have shown a swiped alarm.
        alarmViewHolder.undoLayout.setVisibility(View.GONE);
        alarmViewHolder.cardInclude.setVisibility(View.VISIBLE);
        String personName = alarm.getPersonName();
        // The ssn view is made visible here first, because a recycled holder may have had it
        // hidden.
        alarmViewHolder.ssnView.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(personName)) {
            alarmViewHolder.nameView.setText(alarm.getCode());
            alarmViewHolder.ssnView.setVisibility(View.GONE);
        } else {
            alarmViewHolder.nameView.setText(personName);
            // With a person name, ssn shows the SSN only when ShowSSN is enabled and the SSN is
            // not empty. For example, if the feature is off it shows the code instead.
            if (!this.featureChecker.isDm80FeatureEnabled(Dm80Feature.ShowSSN) || TextUtils.isEmpty(alarm.getSSN())) {
                alarmViewHolder.ssnView.setText(alarm.getCode());
            } else {
                alarmViewHolder.ssnView.setText(alarm.getSSN());
            }
        }
        alarmViewHolder.alarmTypeView.setText(alarm.getTypeDescription());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // getColor must give a form such as #RRGGBB.
        alarmViewHolder.colorView.setBackgroundColor(Color.parseColor(alarm.getColor()));
        alarmViewHolder.timeView.setText(AppUtils.formatElapsed(alarm.getTimeReceived(), this.context.getString(R.string.now)));
        // Accepted alarms are dimmed and made not clickable, and they return before a card
        // listener is set.
        if (alarm.getStatus().equals(AlarmStatus.Accepted)) {
            alarmViewHolder.cardInclude.setAlpha(0.75f);
            alarmViewHolder.cardInclude.setClickable(false);
            alarmViewHolder.stopTimeBlink();
            return;
        }
        // Alpha is reset to 1 because a recycled holder may have been dimmed for an accepted
        // alarm.
        alarmViewHolder.cardInclude.setAlpha(1.0f);
        alarmViewHolder.cardInclude.setOnClickListener(new CallAlarmClickListener(this, alarm, alarmViewHolder));
    }

    @Override
    public int getItemCount() {
        List<Alarm> list = this.alarms;
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A new ItemTouchHelper wrapping a SwipeCallback is built on each call.
        new ItemTouchHelper(new SwipeCallback()).attachToRecyclerView(recyclerView);
        // Stored so that clearView calls made from onSwiped and SwipeUndoClickListener have the
        // RecyclerView to work on.
        this.recyclerView = recyclerView;
    }
}
