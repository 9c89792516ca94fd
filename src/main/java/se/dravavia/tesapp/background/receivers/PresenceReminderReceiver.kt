/*
 * On a broadcast, reminds the user to register presence for an alarm that is still active, and
 * counts down the remaining repeats. With a session and a usable data manager, it loads the alarm
 * named by ALARM_ID. If that alarm exists, is not revoked and has no presence time, it shows the
 * message. It then schedules the next reminder with one fewer repeat.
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
 * Reminds about ongoing alarms
 *
 */
open class PresenceReminderReceiver : BroadcastReceiver() {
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

        if (mSession.hasSession())
        {
            if (mDataManager.isUsable)
            {
                val alarmId = intent.getStringExtra("ALARM_ID")
                val alarm: Alarm? = mDataManager.getAlarm(alarmId)

                if (alarm != null && alarm.status != AlarmStatus.Revoked && alarm.timePresence == null
                        && alarmId != null)
                {
                    mAlarmSoundManager.showMessage(R.string.presence_in_alarm_reminder, alarm.personName)

                    // Worked example: a REPEAT_COUNT of 3 reschedules with 2, then with 1, and at
                    // 1 the decrement reaches 0 and stops, giving three reminders. A missing extra
                    // defaults to 0 and so schedules nothing.
                    val repeatCount = intent.getIntExtra("REPEAT_COUNT", 0)
                    val updatedRepeatCount = repeatCount - 1
                    if (updatedRepeatCount > 0)
                        mReminderManager.schedulePresenceReminder(alarmId, updatedRepeatCount)
                }
            }
        }
    }
}
