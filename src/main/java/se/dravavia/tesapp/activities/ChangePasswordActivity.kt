/*
 * Shows a form for changing the user's password and decides where the user goes when leaving it.
 * onCreate stores the session preferences, then gives the three password fields and two message
 * texts to a click listener on the change button. Back presses go through exitOrLogout: with an
 * active session it restarts the login screen in logout mode, and otherwise it simply closes. Any
 * held subscription is disposed on each pause.
 */
package se.dravavia.tesapp.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.di.appcomponent.AppComponentImpl
import app.shared.core.ui.ChangePasswordClickListener
import app.activity.base.BaseActivity
import io.reactivex.disposables.Disposable
import se.dravavia.accentsmart.R
import se.dravavia.tesapp.TESApp
import se.dravavia.tesapp.data.SharedPrefObject

class ChangePasswordActivity : BaseActivity() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0


        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
    @JvmField
    var subscription: Disposable? = null

    /**
     * The session user's preferences, where the hash of a changed password is kept.
     */
    @JvmField
    var sharedPrefs: SharedPrefObject? = null

    /**
     * When the data store reports a session, this opens LoginActivity with the "logout" extra set
     * to true. NEW_TASK together with CLEAR_TASK drops the whole back stack, including this
     * screen. Without a session it only finishes, which returns to whatever screen lies beneath.
     */
    fun exitOrLogout() {
        application as TESApp
        val component = TESApp.appComponent as AppComponentImpl

        if (component.getDataStore().hasSession()) {
            startActivity(Intent(this, LoginActivity::class.java).putExtra("logout", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        } else {
            finish()
        }
    }

    /**
     * The default back behaviour is replaced, so pressing back during an active session leads to
     * logout rather than to the previous screen.
     */
    override fun onBackPressed() {
        exitOrLogout()
    }

    override fun toString(): String {
        return "Change Password Activity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The preferences are captured before the layout is set, so the field is filled before the
        // button can be tapped.
        sharedPrefs = sessionPrefs
        setContentView(R.layout.activity_change_password)

        val oldPass = findViewById<EditText>(R.id.et_old_pass)
        val newPass = findViewById<EditText>(R.id.et_new_pass)
        val confirmPass = findViewById<EditText>(R.id.et_conf_pass)
        val passwordEmpty = getText(R.string.password_empty)
        val passwordsMatch = getText(R.string.password_match)
        val btnChange = findViewById<View>(R.id.btn_change_pass)!!

        // One listener instance receives the old, new and confirm fields, both message texts and
        // this activity, and runs on each tap of the button.
        btnChange.setOnClickListener(
            ChangePasswordClickListener(
                oldPass,
                newPass,
                confirmPass,
                passwordEmpty,
                passwordsMatch,
                this)
        )
    }

    override fun onPause() {
        super.onPause()
        // A local copy lets the nullable mutable property be smart-cast. While no subscription is
        // set, nothing is disposed. Disposing on every pause, and not only on destroy, stops work
        // in flight once the screen leaves the foreground.
        val sub = subscription
        if (sub != null) {
            sub.dispose()
        }
    }
}
