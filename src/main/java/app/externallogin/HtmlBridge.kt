/*
 * Forwards the brace-wrapped block found inside page HTML to onHtml.
 */
package app.externallogin

import android.webkit.JavascriptInterface

internal class HtmlBridge(private val onHtml: (String) -> Unit) {
    @JavascriptInterface
    fun getHtml(html: String) {
        try {
            // A page without ">{" throws here, so onHtml receives "" instead.
            val json = "{" + html.split(">{")[1].split("}<")[0] + "}"
            onHtml(json)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            onHtml("")
        }
    }
}
