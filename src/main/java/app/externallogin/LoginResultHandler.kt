/*
 * Turns the string delivered from the login page into the activity result and then finishes the
 * activity. Text containing "OK" is parsed with Gson into LoginReceivedData and returned with
 * RESULT_OK. "UserNotFound" gives code 101 with a message. Anything else, including an empty
 * string, gives code 102 with a connection-failure message.
 */
package app.externallogin

import android.app.Activity
import android.content.Intent

import com.google.gson.Gson

import se.dravavia.accentsmart.R
import se.dravavia.tesapp.activities.externallogin.LoginExternallyActivity
import se.dravavia.tesapp.tesrest.model.actiondata.login.LoginReceivedData

internal class LoginResultHandler(private val activity: LoginExternallyActivity) : (String) -> Unit {
    override fun invoke(result: String): Unit {
        when {
            // This branch is checked first, so text containing both "OK" and "UserNotFound" counts
            // as success.
            result.contains("OK") -> {
                val i = Intent()
                i.putExtra("ARG_LOGIN_DATA", Gson().fromJson(result, LoginReceivedData::class.java))
                activity.setResult(Activity.RESULT_OK, i)
                activity.finish()
            }
            result.contains("UserNotFound") -> {
                val i = Intent()
                i.putExtra("ARG_STATUS_MSG", activity.getString(R.string.user_not_found))
                activity.setResult(101, i)
                activity.finish()
            }
            else -> {
                val i = Intent()
                i.putExtra("ARG_STATUS_MSG", activity.getString(R.string.lock_action_status_code_connection_failed))
                activity.setResult(102, i)
                activity.finish()
            }
        }
    }
}
