package app.ui.listeners;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import se.dravavia.tesapp.activities.LoginActivity;

public class LoginWebViewClient extends WebViewClient {

    public LoginWebViewClient(LoginActivity activity) {
    }

    // Local file links are opened in this WebView; everything else is left to the default handling
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request.getUrl().getScheme().equals("file")) {
            view.loadUrl(request.getUrl().toString());
            return true;
        }

        return false;
    }
}
