/*
 * Sums up a person's key and lock access for a schedule row: the constructor reduces the person's
 * locks to one battery status for gate locks and one for other locks, and copies the key info and
 * door code. bind then fills a view with those values and decides which rows and battery icons are
 * visible. Its return value tells the caller whether any access row is shown.
 */
package app.schedule;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.realm.RealmResults;

import app.util.AppUtils;

import se.dravavia.accentsmart.R;
import se.dravavia.android.network.dtos.LockDto.BatteryStatus;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class PersonAccessInfo {
    public BatteryStatus lockBattery;
    public BatteryStatus gateBattery;
    public String keyInfo;
    public String doorCode;

    /**
     * Gate locks feed gateBattery and non-gate locks with installation type 1 feed lockBattery;
     * other locks are ignored. Example: gate locks with status ordinals 0 and 2 leave gateBattery
     * at the ordinal-2 status. Null locks leave both batteries null.
     */
    public PersonAccessInfo(Person person) {
        RealmResults<LockInfo> lockInfos = person.getLocks();
        if(lockInfos != null) {
            // Keep the highest battery status per lock kind
            for (LockInfo l : lockInfos) {
                BatteryStatus batteryStatus = l.getBattStatus();
                if(l.isGateLock()) {
                    if(gateBattery == null || batteryStatus.ordinal() > gateBattery.ordinal()) {
                        gateBattery = batteryStatus;
                    }
                } else if(l.getInstallationType() == 1) {
                    if(lockBattery == null || batteryStatus.ordinal() > lockBattery.ordinal()) {
                        lockBattery = batteryStatus;
                    }
                }
            }
        }
        keyInfo = person.getKeyInfo();
        doorCode = person.getDoorCode();
    }

    /**
     * Each row is shown when it has text or a battery status, and the shared key_info container
     * turns visible when either row does. Example: empty door code, no gate battery, key info
     * present, no lock battery hides the gate row, shows the lock row, hides both battery icons
     * and returns true. Returns false when both rows are hidden.
     */
    public boolean bind(Context ctx, View view) {
        View keyInfoView = view.findViewById(R.id.key_info);
        TextView lockKeyTextView = view.findViewById(R.id.key_nbr);
        TextView gateKeyTextView = view.findViewById(R.id.gate_key);
        ImageView lockBatteryIV = view.findViewById(R.id.lock_icon);
        ImageView gateBatteryIV = view.findViewById(R.id.lock_gate_icon);

        lockKeyTextView.setText(Html.fromHtml(String.format(ctx.getString(R.string.key_nbr), keyInfo)));
        gateKeyTextView.setText(Html.fromHtml(String.format(ctx.getString(R.string.gate_nbr), doorCode)));
        // Starts hidden so that only the checks below can reveal it.
        keyInfoView.setVisibility(View.GONE);

        if(TextUtils.isEmpty(doorCode) && gateBattery == null)
            gateKeyTextView.setVisibility(View.GONE);
        else {
            keyInfoView.setVisibility(View.VISIBLE);
            gateKeyTextView.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(keyInfo) && lockBattery == null)
            lockKeyTextView.setVisibility(View.GONE);
        else {
            keyInfoView.setVisibility(View.VISIBLE);
            lockKeyTextView.setVisibility(View.VISIBLE);
        }

        if(keyInfoView.getVisibility() == View.VISIBLE) {
            // A missing battery status hides that icon instead of leaving it blank.
            if(lockBattery != null) AppUtils.setBatteryIcon(lockBattery, lockBatteryIV, 236);
            else lockBatteryIV.setVisibility(View.GONE);
            if(gateBattery != null) AppUtils.setBatteryIcon(gateBattery, gateBatteryIV, 516);
            else gateBatteryIV.setVisibility(View.GONE);

            lockKeyTextView.setText(Html.fromHtml(String.format(ctx.getString(R.string.key_nbr), keyInfo)));
            gateKeyTextView.setText(Html.fromHtml(String.format(ctx.getString(R.string.gate_nbr), doorCode)));
            return true;
        }
        return false;
    }
}
