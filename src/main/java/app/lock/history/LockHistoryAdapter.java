/*
 * Binds lock history records to list rows. Each row shows a name or location, the lock type, the
 * date and time, and a result line built from the event kind and whether the operation succeeded.
 * On failure it looks up an error text from the lock result code first, and falls back to the
 * action fail code when that code has no message. It then shows the error text and the result in a
 * warning colour.
 */
package app.lock.history;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.ui.adapter.ArrayViewAdapter;
import app.util.AppUtils;
import app.lock.ble.LockError;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.data.models.LockHistory;

public class LockHistoryAdapter extends ArrayViewAdapter {
  private Context context;

  public LockHistoryAdapter(Context context) {
    super(context, R.layout.list_item_lock_history);
    this.context = context;
  }

  /**
   * Looks up each text view of the row layout once, so bindViewHolder can fill them.
   */
  @Override
  public Object createViewHolder(View convertView) {
    LockHistoryViewHolder viewHolder = new LockHistoryViewHolder();
    viewHolder.nameView = convertView.findViewById(R.id.name);
    viewHolder.resultView = convertView.findViewById(R.id.lock_result);
    viewHolder.errorCodeView = convertView.findViewById(R.id.error_code);
    viewHolder.dateView = convertView.findViewById(R.id.date);
    viewHolder.timeView = convertView.findViewById(R.id.time);
    viewHolder.typeView = convertView.findViewById(R.id.lock_type);
    return viewHolder;
  }

  @Override
  public void bindViewHolder(Object item, Object viewHolder, int position) {
    LockHistory lockHistory = (LockHistory) item;
    LockHistoryViewHolder holder = (LockHistoryViewHolder) viewHolder;

    // A row with a person shows that person's name. Otherwise it shows the location, or a
    // placeholder when the location is null or empty.
    if (lockHistory.getPerson() != null) {
      holder.nameView.setText(lockHistory.getPerson().getName());
    } else {
      holder.nameView.setText(TextUtils.isEmpty(lockHistory.getLocation()) ? context
          .getString(R.string.location_missing) : lockHistory.getLocation());
    }

    String type = lockHistory.getLockDesc();
    type = AppUtils.capitalize(type);

    holder.typeView.setText(type);
    holder.dateView.setText(AppUtils.newDateFormat("d MMM").format(lockHistory.getDate()));
    holder.timeView.setText(AppUtils.formatTime(lockHistory.getDate()));

    // Event codes 0, 1 and 2 pick the unlock, lock and battery change templates. Any other code
    // leaves an empty template, which formats to an empty result line.
    String message = "";
    switch (lockHistory.getEvent()) {
      case 0:
        message = context.getString(R.string.lock_event_unlock);
        break;
      case 1:
        message = context.getString(R.string.lock_event_lock);
        break;
      case 2:
        message = context.getString(R.string.lock_event_batt_change);
        break;
      default:
        break;
    }

    // This is only assigned on the failure path, where it ends up holding a string resource id
    // that is never -1.
    int lockErrorStringRes;
    String result;

    // A result of 0 counts as success, and any other value is shown as a failure. The event text
    // is a format template, and the succeeded or failed word fills its placeholder.
    if (lockHistory.getResult() == 0) {
      result = String.format(message, context.getString(R.string.lock_op_succeeded));
      holder.resultView
          .setTextColor(ContextCompat.getColor(getContext(), R.color.text_light_bg));
      holder.errorCodeView.setVisibility(View.GONE);
    } else {
      // A value of -1 means the result code has no message of its own. For example, result code 4
      // gives the lost pressure text, while code 0 or 13 falls through to the action fail code.
      lockErrorStringRes = getLockErrorMessage(lockHistory.getLockResultCode());

      if (lockErrorStringRes == -1) {
        lockErrorStringRes = getActionFailCodeMessage(lockHistory.getLockActionFailCode());
      }

      result = String.format(message, context.getString(R.string.lock_op_failed));
      holder.errorCodeView.setText(lockErrorStringRes);
      holder.errorCodeView.setVisibility(View.VISIBLE);
      holder.resultView
          .setTextColor(ContextCompat.getColor(getContext(), R.color.text_warning));
    }
    holder.resultView.setText(result);
  }

  /**
   * Maps lock result codes 1 to 12 to their messages and returns -1 for any other code, as a
   * sentinel the caller checks.
   */
  @StringRes
  private int getLockErrorMessage(int lockResultCode) {
    switch (lockResultCode) {
      case 1:
        return R.string.lock_message_app_locking_status_engage_failed;
      case 2:
        return R.string.lock_message_app_locking_status_disengage_failed;
      case 3:
        return R.string.lock_message_app_locking_status_execute_failed;
      case 4:
        return R.string.lock_message_app_locking_status_lost_pressure;
      case 5:
        return R.string.lock_message_app_locking_status_bad_request;
      case 6:
        return R.string.lock_message_app_locking_status_battery_dead;
      case 7:
        return R.string.lock_message_app_locking_status_missing_cog;
      case 8:
        return R.string.lock_message_app_locking_status_secure_lock_failed;
      case 9:
        return R.string.lock_message_app_locking_status_calibration_failed;
      case 10:
        return R.string.lock_message_app_locking_status_info_lock_open;
      case 11:
        return R.string.lock_message_app_locking_status_door_open;
      case 12:
        return R.string.lock_message_app_locking_status_invalid_parameters;
      default:
        return -1;
    }
  }

  /**
   * The code must be a valid LockError index, or the array lookup throws. Any valid index other
   * than 1 to 4, including 0, gives the unknown message.
   */
  private int getActionFailCodeMessage(int actionFailCode) {
    // The fail code is a position in LockError; positions 1-4 have their own messages.
    switch (LockError.values()[actionFailCode].ordinal()) {
      case 1:
        return R.string.lock_action_status_code_connection_failed;
      case 2:
        return R.string.lock_action_status_code_timed_out;
      case 3:
        return R.string.lock_action_status_code_invalid_keys;
      case 4:
        return R.string.lock_action_status_code_expired_keys;
      default:
        return R.string.lock_action_status_code_unknown;
    }
  }

  /**
   * Holds a row's text views, found once in createViewHolder, so each bind can reuse them.
   */
  private static class LockHistoryViewHolder {
    TextView nameView;
    TextView resultView;
    TextView errorCodeView;
    TextView dateView;
    TextView timeView;
    TextView typeView;
  }
}
