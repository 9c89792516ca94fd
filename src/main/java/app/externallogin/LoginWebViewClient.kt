/*
 * Watches page loads in the login web view. Pages under /samlok or /prelogin show progress and run
 * a script that passes the whole document HTML to a JavaScript interface named HtmlViewer.
 * Reaching redirectUrl hides progress and notifies callbacks. SSL errors go to callbacks, and
 * their Boolean answer proceeds with or cancels the load.
 */
package app.externallogin

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebViewClient that monitors the load status to know when the page has loaded or if an SSL error
 * occured.
 */
internal class LoginWebViewClient : WebViewClient() {
    var callbacks: WebViewCallbacks? = null
    var redirectUrl: String? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        when {
            url == null -> { }
            // While redirectUrl is unset, no page is inspected, not even the /samlok or /prelogin
            // pages.
            redirectUrl == null -> { }
            url.contains("/samlok") || url.contains("/prelogin") -> {
                callbacks?.showProgress()
                view?.loadUrl("javascript:HtmlViewer.getHtml" +
                        "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');")
            }
            url.contains(redirectUrl!!) -> {
                callbacks?.hideProgress()
                callbacks?.onRedirectReached()
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        callbacks?.onSslError(error!!) { proceed -> if (proceed) handler?.proceed() else handler?.cancel() }
    }

    interface WebViewCallbacks {
        fun hideProgress()
        fun showProgress()
        fun onRedirectReached()
        fun onSslError(error: SslError, onProceed: (Boolean) -> Unit)
    }
}
