/*
 * On a broadcast, shows a reminder to finish a presence that is still open, then schedules the
 * same reminder again. Dependencies are taken from the app component on every receive, and nothing
 * happens without a session and a usable data manager. An alarm id, when present, takes precedence
 * over a presence id. For an alarm, the reminder repeats while it is neither revoked nor
 * acknowledged. For a presence, it repeats while the presence has no stop time. When that
 * condition fails, the chain of reminders stops.
 */
package se.dravavia.tesapp.background.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.AppContext
import app.di.appcomponent.AppComponentImpl
import app.alarm2.AlarmPlayer
import app.session.SessionUserPrefs
import se.dravavia.accentsmart.R
import se.dravavia.android.network.dtos.AlarmStatus
import se.dravavia.tesapp.TESApp
import se.dravavia.tesapp.data.DataManager
import se.dravavia.tesapp.data.models.Alarm

/**
 * Reminds user about ongoing presence to finish.
 *
 */
open class FinishPresenceReminderReceiver : BroadcastReceiver() {
    /**
     * These fields are lateinit and are assigned at the start of each onReceive; reading them
     * before that throws.
     */
    lateinit var mDataManager: DataManager
    lateinit var mAlarmSoundManager: AlarmPlayer
    lateinit var mSession: SessionUserPrefs
    lateinit var mReminderManager: AppContext

    override fun onReceive(context: Context, intent: Intent) {
        val tesApp = context.applicationContext as TESApp
        val component = TESApp.appComponent as AppComponentImpl
        mDataManager = component.dataManagerProvider.get()
        mAlarmSoundManager = component.soundManagerProvider.get()
        mSession = component.dataStore.get()
        mReminderManager = component.createKeyStore()

        if (mSession.hasSession() && mDataManager.isUsable)
        {
            val alarmId = intent.getStringExtra("ALARM_ID")
            val presenceId = intent.getStringExtra("PRESENCE_ID")
            var shouldShowReminder = false

            // If both extras are set, only the alarm is checked, but both ids are passed on when
            // rescheduling.
            if (alarmId != null) {
                val alarm: Alarm? = mDataManager.getAlarm(alarmId)
                shouldShowReminder = alarm != null
                        && alarm.status != AlarmStatus.Revoked
                        && alarm.timeAcknowledged == null

                if (shouldShowReminder)
                    // The alarm is non-null whenever the flag is true; the safe call only
                    // satisfies the type checker.
                    mAlarmSoundManager.showMessage(R.string.finish_presence_ongoing_alarm_reminder, alarm?.personName)
            }
            else if (presenceId != null)
            {
                val presence = mDataManager.getPresenceById(presenceId)
                shouldShowReminder = presence != null
                        && presence.presenceStopTime == null

                if (shouldShowReminder)
                    mAlarmSoundManager.showMessage(R.string.finish_presence_reminder, presence?.presence)
            }

            // The next reminder is scheduled only after a message was shown, so an alarm or
            // presence that no longer qualifies gets no further reminders.
            if (shouldShowReminder)
                mReminderManager.scheduleFinishPresenceReminder(presenceId, alarmId)
        }
    }
}
