/*
 * An IntentService that hands each intent to the data manager's thread as a VisitCheckRunnable,
 * together with a reminder delay read from the intent. The data manager and sound manager come
 * from the app component in onCreate, which runs before any intent is handled.
 */
package se.dravavia.tesapp.managers.login

import android.annotation.SuppressLint
import android.app.IntentService
import android.content.Intent
import app.di.appcomponent.AppComponentImpl
import app.alarm2.AlarmPlayer
import app.session.VisitCheckRunnable
import se.dravavia.tesapp.TESApp
import se.dravavia.tesapp.data.DataManager

class VisitCheckService : IntentService("VisitCheckService") {
    lateinit var dataManager: DataManager

    lateinit var soundManager: AlarmPlayer

    override fun onCreate() {
        super.onCreate()
        (applicationContext as TESApp)
        dataManager = (TESApp.appComponent as AppComponentImpl).dataManager()
        soundManager = (TESApp.appComponent as AppComponentImpl).soundManager()
    }

    @SuppressLint("WrongThread")
    override fun onHandleIntent(intent: Intent?) {
        // Uses 5 when the intent has no VISIT_REMINDER_DELAY extra.
        val reminderDelay = intent!!.getIntExtra("VISIT_REMINDER_DELAY", 5)
        // The check runs on the data manager's own thread, not on this service's worker thread.
        dataManager.runOnDataManagerThread(VisitCheckRunnable(this, reminderDelay))
    }


    companion object {
        const val DEFAULT_DELAY = 0
    }
}
