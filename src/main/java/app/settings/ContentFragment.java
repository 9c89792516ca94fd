package app.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.contract.Marker;
import app.di.appcomponent.AppComponentImpl;
import app.dialog.DialogBuilder;
import app.navigation.AlarmSoundAdapter;
import app.presenter.camera.BaseFragment;
import app.ui.callback.AlarmSoundListener;

import se.dravavia.accentsmart.R;
import se.dravavia.tesapp.activities.AlarmSoundSettingActivity;
import se.dravavia.tesapp.activities.ChangePasswordActivity;
import se.dravavia.tesapp.data.models.AlarmSound;

/**
 * The settings screen: the phone's name, number and server addresses, the list toggles and the
 * entries the user's rights allow (read a tag, alarm sounds, change password), and the app version.
 */
public class ContentFragment extends BaseFragment<SettingsPresenter, AlarmSoundListener> implements AlarmSoundListener {
    public TextView phoneNameText;
    public TextView phoneNumberText;
    public TextView primaryAddressText;
    public TextView secondaryAddressText;
    public TextView versionText;
    public LinearLayout entries;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public String getTitleText() {
        return "Settings";
    }

    @Override
    public void injectComponent(Marker component) {
        AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl fragmentComponent =
                (AppComponentImpl.ActivityComponentImpl.FragmentComponentImpl) component;
        presenter2 = (SettingsPresenter) fragmentComponent.settingsPresenterProvider.get();
    }

    @Override
    public void setUpView(View view, Bundle bundle) {
        phoneNameText = view.findViewById(R.id.settings_phone_name);
        phoneNumberText = view.findViewById(R.id.settings_phone_number);
        primaryAddressText = view.findViewById(R.id.settings_primary_address);
        secondaryAddressText = view.findViewById(R.id.settings_secondary_address);
        versionText = view.findViewById(R.id.version);
        entries = view.findViewById(R.id.settings_entries);
    }

    @Override
    public void showSoundInfo(String phoneName, String phoneNumber, String primaryAddress, String secondaryAddress) {
        phoneNameText.setText(phoneName);
        phoneNumberText.setText(phoneNumber);
        primaryAddressText.setText(primaryAddress);
        secondaryAddressText.setText(secondaryAddress);
    }

    /**
     * Adds a toggle labelled with labelId. Switching it goes to the presenter, which answers with
     * setVolumeLevel.
     */
    @Override
    public void setSoundEnabled(boolean enabled, int labelId) {
        CheckedTextView toggle = (CheckedTextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.list_item_setting_toggle, entries, false);
        toggle.setId(labelId);
        toggle.setText(labelId);
        toggle.setChecked(enabled);
        toggle.setOnClickListener(v -> presenter2.onSettingToggled(labelId));
        entries.addView(toggle);
    }

    @Override
    public void setVolumeLevel(int labelId, boolean enabled) {
        CheckedTextView toggle = entries.findViewById(labelId);
        if (toggle != null) {
            toggle.setChecked(enabled);
        }
    }

    /**
     * Adds a menu entry labelled with labelId. Choosing it goes to the presenter.
     */
    @Override
    public void selectSound(int labelId) {
        TextView entry = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.list_item_setting_entry, entries, false);
        entry.setText(labelId);
        entry.setOnClickListener(v -> presenter2.onMenuItemClicked(labelId));
        entries.addView(entry);
    }

    @Override
    public void playSound(String version) {
        versionText.setText(version);
    }

    @Override
    public void stopSound() {
        ChangePasswordActivity.start(getActivity());
    }

    /**
     * The alarm sounds, one per priority, and the mute setting. A chosen priority opens its sound
     * setting.
     */
    @Override
    public void showSounds(List<AlarmSound> alarmSounds, boolean isAlarmMuted) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setTitleRes(R.string.alarm_settings);
        CheckBox muteBox = (CheckBox) LayoutInflater.from(getActivity())
                .inflate(R.layout.list_item_setting_mute, dialogBuilder.contentView, false);
        muteBox.setChecked(isAlarmMuted);
        muteBox.setOnCheckedChangeListener((button, checked) -> presenter2.saveAlarmSound(!checked));
        dialogBuilder.contentView.addView(muteBox, 0);
        dialogBuilder.setList(new AlarmSoundAdapter(getActivity(), alarmSounds), -1, (parent, row, position, id) -> {
            Intent intent = new Intent(getActivity(), AlarmSoundSettingActivity.class);
            intent.putExtra("alarm_prio", alarmSounds.get(position).getPriority());
            startActivity(intent);
            dialogBuilder.dialog.dismiss();
        });
        dialogBuilder.setDefaultCancel();
        dialogBuilder.show();
    }
}
