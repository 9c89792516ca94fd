/*
 * Binds registered locks to list rows, showing the description, the device name and a marker for
 * an ongoing installation. It wires each row's update and unregister buttons to the contract held
 * in presenter. Those buttons call showAdminReminder and confirmUnregister for that row's lock.
 */
package app.lock.installer;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.adapter.ArrayViewAdapter;
import app.ui.contract.LockInstallerContract;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockInfo;

public class LockInstallAdapter extends ArrayViewAdapter {
  /**
   * This is the same contract instance the fragment passes in, so the row buttons call into the
   * fragment's presenter directly.
   */
  public LockInstallerContract presenter;

  public LockInstallAdapter(Context context, LockInstallerContract presenter) {
    super(context, R.layout.list_item_lock_install);
    this.presenter = presenter;
  }

  @Override
  public Object createViewHolder(View convertView) {
    LockInstallViewHolder viewHolder = new LockInstallViewHolder();
    viewHolder.nameView = convertView.findViewById(R.id.lock_name);
    viewHolder.typeView = convertView.findViewById(R.id.lock_type);
    viewHolder.ongoingView = convertView.findViewById(R.id.ongoing_installation);
    viewHolder.updateButton = convertView.findViewById(R.id.update);
    viewHolder.unregisterButton = convertView.findViewById(R.id.unregister);
    return viewHolder;
  }

  @Override
  public void bindViewHolder(Object item, Object viewHolder, int position) {
    LockInfo lock = (LockInfo) item;
    LockInstallViewHolder holder = (LockInstallViewHolder) viewHolder;
    holder.nameView.setText(lock.getDescription());
    holder.typeView.setText(lock.getDeviceName());
    boolean onGoingInstallation = lock.getOnGoingInstallation();
    if (onGoingInstallation) {
      holder.ongoingView.setText(R.string.ongoing);
      holder.ongoingView.setVisibility(View.VISIBLE);
    } else {
      holder.ongoingView.setVisibility(View.GONE);
    }

    // New listeners are set on every bind, so a reused row acts on its current lock and not an
    // earlier one.
    holder.updateButton.setOnClickListener(new LockAdminReminderClickListener(this, lock));
    holder.unregisterButton.setOnClickListener(new UnregisterClickListener(this, lock));
  }

  /**
   * Keeps a row's views, found once in createViewHolder.
   */
  private static class LockInstallViewHolder {
    TextView nameView;
    TextView typeView;
    TextView ongoingView;
    Button updateButton;
    Button unregisterButton;
  }
}
