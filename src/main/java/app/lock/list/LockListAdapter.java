/*
 * Builds the rows of a person's lock list. Each row shows the lock's description and device name,
 * plus lock, unlock and gate buttons chosen by lock kind. The rows come from the items added
 * through showLocks. The locks field separately holds the scanned locks set by
 * LockListFragment.showLockList, and any row whose lock is not in it gets dimmed buttons that
 * cannot be clicked. Every button forwards to the presenter through its click listener.
 */
package app.lock.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import app.ui.adapter.ArrayViewAdapter;
import app.ui.presenter.LockListContract;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;

public class LockListAdapter extends ArrayViewAdapter<LockInfo, Object> {
    public LockListContract presenter;
    /**
     * Starts empty, so every row stays dimmed until the first scan result arrives.
     */
    public List<LockInfo> locks;

    public LockListAdapter(Context context, LockListContract presenter) {
        super(context, R.layout.list_item_lock);
        this.presenter = presenter;
        this.locks = new LinkedList<>();
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.unlockRegularButton = view.findViewById(R.id.unlock_regular);
        viewHolder.unlockGateButton = view.findViewById(R.id.unlock_gate);
        viewHolder.lockButton = view.findViewById(R.id.lock);
        viewHolder.lockNameView = view.findViewById(R.id.lock_name);
        viewHolder.lockTypeView = view.findViewById(R.id.lock_type);
        view.findViewById(R.id.lock_buttons);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(LockInfo item, Object object, int position) {
        LockInfo lockInfo = item;
        ViewHolder holder = (ViewHolder) object;
        holder.lockNameView.setText(lockInfo.getDescription());
        holder.lockTypeView.setText(lockInfo.getDeviceName());
        // Listeners are rebuilt on each bind so that a reused row acts on its current lock.
        holder.lockButton.setOnClickListener(new LockClickListener(this, lockInfo));
        holder.unlockRegularButton.setOnClickListener(new UnlockClickListener(this, lockInfo));
        holder.unlockGateButton.setOnClickListener(new GateUnlockClickListener(this, lockInfo));

        // Membership is tested with contains on LockInfo. A lock missing from the scanned list
        // gets 0.3 alpha and buttons that cannot be clicked.
        if (locks.contains(lockInfo)) {
            setButtonsState(holder, 1f, true);
        } else {
            setButtonsState(holder, 0.3f, false);
        }

        // Gate locks offer only the gate button and personal gear locks only regular unlock. All
        // other locks offer lock and unlock.
        if (lockInfo.isGateLock()) {
            holder.unlockRegularButton.setVisibility(View.GONE);
            holder.lockButton.setVisibility(View.GONE);
            holder.unlockGateButton.setVisibility(View.VISIBLE);
        } else if (lockInfo.isPersonalGearLock()) {
            holder.unlockRegularButton.setVisibility(View.VISIBLE);
            holder.lockButton.setVisibility(View.GONE);
            holder.unlockGateButton.setVisibility(View.GONE);
        } else {
            holder.unlockRegularButton.setVisibility(View.VISIBLE);
            holder.lockButton.setVisibility(View.VISIBLE);
            holder.unlockGateButton.setVisibility(View.GONE);
        }
    }

    public final void setButtonsState(ViewHolder holder, float alpha, boolean state) {
        holder.lockButton.setAlpha(alpha);
        holder.unlockRegularButton.setAlpha(alpha);
        holder.unlockGateButton.setAlpha(alpha);
        holder.lockButton.setClickable(state);
        holder.unlockRegularButton.setClickable(state);
        holder.unlockGateButton.setClickable(state);
    }

    public static class ViewHolder {
        public ImageButton unlockRegularButton;
        public ImageButton unlockGateButton;
        public ImageButton lockButton;
        public TextView lockNameView;
        public TextView lockTypeView;
    }
}
