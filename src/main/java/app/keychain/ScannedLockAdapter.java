/*
 * Builds the rows of the keychain search list. Each row shows either a person's name and address
 * or the lock's location and description, plus gate, lock and unlock buttons chosen by lock kind
 * and filter mode. createViewHolder looks up the views of a row once; bindViewHolder fills them
 * and attaches new click listeners tied to that row's PersonLock. While showSelectedOnly is set,
 * rows whose lock is not in selectedLocks get dimmed buttons that cannot be clicked.
 */
package app.keychain;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.schedule.PersonLock;
import app.ui.adapter.ArrayViewAdapter;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class ScannedLockAdapter extends ArrayViewAdapter<PersonLock, Object> {
    /**
     * Fixed at construction. It decides which of the lock and unlock buttons an ordinary lock
     * shows.
     */
    public final KeychainSearchFragment.FilterMode fragmentMode;
    /**
     * Every click listener casts this to LockSelectionHandler, so it must be one.
     */
    public LockSelectionListener selectionHandler;
    /**
     * Holds the list given to the constructor. KeychainSearchFragment.showActivities edits it in
     * place.
     */
    public List<PersonLock> selectedLocks;
    /**
     * False until the fragment's showActivityList sets it.
     */
    public boolean showSelectedOnly;
    public Context context;

    public ScannedLockAdapter(Context context, KeychainSearchFragment.FilterMode fragmentMode, LockSelectionListener hadler, List<PersonLock> locks) {
        super(context, R.layout.list_item_lock_scanned, locks);
        this.context = context;
        this.selectionHandler = hadler;
        this.showSelectedOnly = false;
        this.selectedLocks = locks;
        this.fragmentMode = fragmentMode;
    }

    @Override
    public Object createViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.nameView = view.findViewById(R.id.name);
        viewHolder.descriptionView = view.findViewById(R.id.description);
        viewHolder.unlockGateView = view.findViewById(R.id.unlock_gate);
        viewHolder.lockView = view.findViewById(R.id.lock);
        viewHolder.unlockView = view.findViewById(R.id.unlock);

        return viewHolder;
    }

    @Override
    public void bindViewHolder(PersonLock item, Object object, int position) {
        PersonLock scanResult = item;
        ViewHolder holder = (ViewHolder) object;

        LockInfo lockInfo = scanResult.lockInfo;
        // Installation type 1 rows show the person's name and address.
        if (lockInfo.getInstallationType() == 1) {
            Person person = scanResult.person;
            holder.nameView.setText(person.getName());
            holder.nameView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(person.getAddress());
        } else {
            // An empty or null location shows the location_missing text. The description is
            // cleared so that a reused view keeps no old text.
            holder.nameView.setText(TextUtils.isEmpty(lockInfo.getLocation())
                    ? context.getString(R.string.location_missing)
                    : lockInfo.getLocation());
            holder.descriptionView.setText("");
        }

        // A non-empty description, or device type 8 or 13, replaces the second line. For type 8 a
        // fixed device label is appended: description "Front" gives "Front - " plus the label, and
        // an empty description gives the label alone.
        if (!TextUtils.isEmpty(lockInfo.getDescription()) || lockInfo.getDeviceType() == 8 || lockInfo.getDeviceType() == 13) {
            String description = lockInfo.getDescription();
            if(lockInfo.getDeviceType() == 8)
            {
                if (description.length() > 0)
                {
                    description += " - ";
                }
                description += "CareLock Med";
            }
            holder.descriptionView.setText(description);
        }

        // Gate locks show only the gate button and personal gear locks show only unlock. Other
        // locks show lock and unlock, trimmed by fragmentMode.
        if (lockInfo.isGateLock()) {
            holder.unlockGateView.setVisibility(View.VISIBLE);
            holder.lockView.setVisibility(View.GONE);
            holder.unlockView.setVisibility(View.GONE);
        } else if (lockInfo.isPersonalGearLock()) {
            holder.unlockGateView.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.GONE);
            holder.unlockView.setVisibility(View.VISIBLE);
        } else {

            holder.unlockGateView.setVisibility(View.GONE);
            holder.lockView.setVisibility(View.VISIBLE);
            holder.unlockView.setVisibility(View.VISIBLE);

            if(fragmentMode == KeychainSearchFragment.FilterMode.ONLY_LOCK) {
                holder.unlockView.setVisibility(View.GONE);
            } else if(fragmentMode == KeychainSearchFragment.FilterMode.ONLY_UNLOCK) {
                holder.lockView.setVisibility(View.GONE);
            }
        }

        // Listeners are set on every bind, hidden buttons included, so a reused view always acts
        // on its current lock.
        holder.unlockGateView.setOnClickListener(new ScannedGateClickListener(this, scanResult));
        holder.lockView.setOnClickListener(new ScannedLockClickListener(this, scanResult));
        holder.unlockView.setOnClickListener(new ScannedUnlockClickListener(this, scanResult));

        // Dims the buttons to 0.3 alpha and disables clicks. The else branch restores full alpha
        // and clicks, which reused views need.
        if (showSelectedOnly && !selectedLocks.contains(scanResult)) {
            setButtonsState(holder, 0.3f, false);
        } else {
            setButtonsState(holder, 1f, true);
        }
    }

    /**
     * Applies the same alpha and clickability to all three buttons, whether or not they are
     * visible.
     */
    public final void setButtonsState(ViewHolder holder, float alpha, boolean state) {
        holder.lockView.setAlpha(alpha);
        holder.unlockView.setAlpha(alpha);
        holder.unlockGateView.setAlpha(alpha);
        holder.lockView.setClickable(state);
        holder.unlockView.setClickable(state);
        holder.unlockGateView.setClickable(state);
    }

    public interface LockSelectionListener {

    }

    public static class ViewHolder {
        public TextView nameView;
        public TextView descriptionView;
        public View unlockGateView;
        public ImageView lockView;
        public ImageView unlockView;
    }
}
