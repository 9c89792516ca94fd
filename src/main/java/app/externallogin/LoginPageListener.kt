/*
 * Implements the web view callbacks for LoginExternallyActivity. It shows the progressBar layout
 * while a login page is processed and hides it again. Once the redirect URL loads, it shows the
 * action bar. On an SSL error it opens a Yes/Cancel dialog, and both button listeners are given
 * onProceed.
 */
package app.externallogin

import android.net.http.SslError
import android.view.View
import android.widget.LinearLayout

import app.dialog.DialogBuilder

import se.dravavia.accentsmart.R
import se.dravavia.tesapp.activities.externallogin.LoginExternallyActivity

/**
 * Receives callbacks from the custom login WebViewClient.
 */
internal class LoginPageListener(private val activity: LoginExternallyActivity) : LoginWebViewClient.WebViewCallbacks {
    override fun hideProgress() {
        // When the layout has no progressBar, findViewById returns null and the safe call skips
        // the change.
        activity.findViewById<LinearLayout>(R.id.progressBar)?.apply {
            visibility = View.GONE
        }
    }

    override fun showProgress() {
        activity.findViewById<LinearLayout>(R.id.progressBar)?.apply {
            visibility = View.VISIBLE
        }
    }

    override fun onRedirectReached() {
        // Does nothing when supportActionBar is null.
        activity.supportActionBar?.show()
    }

    override fun onSslError(error: SslError, onProceed: (Boolean) -> Unit) {
        val dialogBuilder = DialogBuilder(activity)
        dialogBuilder.setTitleRes(R.string.external_login)
        dialogBuilder.setMessageRes(R.string.leaving_the_app)
        dialogBuilder.setPrimaryButton(R.string.yes, ProceedClickListener(onProceed))
        dialogBuilder.setCancelButton(R.string.cancel, ExternalLoginCallback(onProceed, activity))
        dialogBuilder.show()
    }
}
