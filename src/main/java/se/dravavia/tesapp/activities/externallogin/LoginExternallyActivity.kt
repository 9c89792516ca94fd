/*
 * Shows an external login page in a WebView. It first clears any cached pages, history, form data
 * and cookies, then POSTs the user name, a fixed device id and the stored phone number to the
 * "prelogin" path of the configured primary address. Page navigation goes through a
 * LoginWebViewClient whose callbacks report to a LoginPageListener, and the page's script reports
 * back through an HtmlBridge registered as "HtmlViewer".
 */
package se.dravavia.tesapp.activities.externallogin

import android.os.Bundle
import android.webkit.CookieManager
import app.activity.base.BaseActivity
import app.externallogin.HtmlBridge
import app.externallogin.LoginPageListener
import app.externallogin.LoginResultHandler
import app.externallogin.LoginWebViewClient
import app.di.appcomponent.AppComponentImpl
import android.webkit.WebView
import se.dravavia.accentsmart.R
import se.dravavia.tesapp.TESApp
import java.net.URLEncoder

class LoginExternallyActivity : BaseActivity() {

    /**
     * Built lazily, so the intent extra is read on first use, which happens in onCreate when the
     * client is assigned to the WebView.
     */
    private val webClient: LoginWebViewClient by lazy {
        LoginWebViewClient().also {
            it.redirectUrl = intent.getStringExtra("ARG_USERNAME")
            it.callbacks = LoginPageListener(this)
        }
    }

    /**
     * The lazy lookup works only after setContentView has run; the !! throws if the layout has no
     * such view.
     */
    private val webView: WebView by lazy { findViewById<WebView>(R.id.webView)!! }

    override fun toString() = "Login Externally"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_externally)

        supportActionBar?.hide()

        // JavaScript must be on for the page's script to call the bridge registered at the end of
        // onCreate.
        webView.settings.javaScriptEnabled = true
        webView.settings.useWideViewPort = false
        webView.webViewClient = webClient

        val applicationSettings = (TESApp.appComponent as AppComponentImpl).applicationSettings()

        val url = "https://${applicationSettings.fullPrimaryAddress}prelogin"
        // The user name is form-encoded so it cannot add or alter parameters
        val postData = "UserName=${URLEncoder.encode(intent.getStringExtra("ARG_USERNAME").toString(), "UTF-8")}" +
                "&DeviceId=ANDROID" +
                "&PhoneNumber=${URLEncoder.encode(applicationSettings.phoneNumber.toString(), "UTF-8")}"

        // Wiping state before posting makes the login start without cookies or cached pages from
        // an earlier session; flush writes the cookie removal to storage.
        webView.clearCache(true)
        webView.clearHistory()
        webView.clearFormData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        webView.postUrl(url, postData.toByteArray())

        webView.addJavascriptInterface(HtmlBridge(LoginResultHandler(this)), "HtmlViewer")
    }

    companion object {
        const val UNSET_VALUE: Int = 0
    }
}
