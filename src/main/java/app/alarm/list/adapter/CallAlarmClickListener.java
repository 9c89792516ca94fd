/*
 * Handles a tap on the card of an alarm that is not accepted, and does nothing when the adapter's
 * callbacks is null. For an alarm where isAccent() is true, it marks the alarm as called with the
 * polling service and starts a SIP call to the callback number at the configured SIP server
 * address. If the callback number is blank, it only logs why no call was made. Any other alarm is
 * accepted through the fragment's presenter, and the host activity then schedules an auto-dismiss
 * with 120. Both paths end by stopping the row's time blink.
 */
package app.alarm.list.adapter;

import android.app.DialogFragment;
import android.view.View;

import java.util.Objects;

import app.di.appcomponent.AppComponentImpl;
import app.util.AppUtils;

import timber.log.Timber;

import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.AlarmActivity;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.models.Alarm;

public final class CallAlarmClickListener implements View.OnClickListener {
    public final AlarmAdapter adapter;
    public final Alarm alarm;
    public final AlarmAdapter.AlarmViewHolder holder;

    public CallAlarmClickListener(AlarmAdapter alarmAdapter, Alarm alarm, AlarmAdapter.AlarmViewHolder alarmViewHolder) {
        this.adapter = alarmAdapter;
        this.alarm = alarm;
        this.holder = alarmViewHolder;
    }

    @Override
    public final void onClick(View view) {
        AlarmAdapter alarmAdapter = this.adapter;
        Alarm alarm = this.alarm;
        AlarmAdapter.AlarmViewHolder alarmViewHolder = this.holder;
        AlarmAdapter.AlarmClickHandler alarmClickHandler = alarmAdapter.callbacks;
        if (alarmClickHandler != null) {
            // This cast throws if callbacks is some other AlarmClickHandler implementation.
            AlarmListFragment.AlarmHandlerImpl alarmHandlerImpl = (AlarmListFragment.AlarmHandlerImpl) alarmClickHandler;
            if (alarm.isAccent()) {
                DialogFragment alarmListFragment = alarmHandlerImpl.fragment;
                Objects.requireNonNull(alarmListFragment);
                ((AppComponentImpl) TESApp.appComponent).getPollingService().markAlarmCalled(alarm.getID());
                ApplicationSettings applicationSettings = ((AppComponentImpl) TESApp.appComponent).getApplicationSettings();
                String sipServerAddress = applicationSettings.getSipServerAddress();
                String callbackNumber = alarm.getCallbackNumber();
                boolean useSipInfo = applicationSettings.useSipInfo();
                boolean isBlank = AppUtils.isBlank(callbackNumber);
                Object[] objArr = new Object[0];
                // The message is already formatted with String.format, so Timber receives no
                // format arguments.
                Timber.i(isBlank ? "No call since the callback number is empty" : String.format("Call to %s to address %s", callbackNumber, sipServerAddress), objArr);
                if (!isBlank) {
                    TESApp.createSipClient(alarmListFragment.getActivity().getApplicationContext()).startCall(callbackNumber, sipServerAddress, useSipInfo);
                }
            } else {
                AlarmListFragment alarmListFragment2 = alarmHandlerImpl.fragment;
                alarmListFragment2.presenter.acceptAlarm(alarm, alarmListFragment2.getActivity());
                ((AlarmActivity) alarmHandlerImpl.fragment.host).scheduleAutoDismiss(120);
            }
            // Runs after either branch, but only when callbacks is set.
            alarmViewHolder.stopTimeBlink();
        }
    }
}
