// Stand-in for Martin Pearman's WebViewExtras library: sets clients, JavaScript interfaces and settings of an android.webkit.WebView.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewExtras {
    private WebView webView;

    public void Initialize(Object webView) {
        this.webView = (WebView) webView;
    }

    public void AddJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public void SetWebViewClient(Object client) {
        webView.setWebViewClient((WebViewClient) client);
    }

    public void SetWebChromeClient(Object client) {
        webView.setWebChromeClient((WebChromeClient) client);
    }

    public Settings GetSettings() {
        return new Settings(webView.getSettings());
    }

    public void LoadUrl(String url) {
        webView.loadUrl(url);
    }

    public void ExecuteJavascript(String js) {
        webView.evaluateJavascript(js, null);
    }

    public static class Settings {
        private final WebSettings settings;

        Settings(WebSettings settings) {
            this.settings = settings;
        }

        public void SetBlockNetworkImage(boolean block) {
            settings.setBlockNetworkImage(block);
        }

        public void SetJavaScriptCanOpenWindowsAutomatically(boolean can) {
            settings.setJavaScriptCanOpenWindowsAutomatically(can);
        }
    }
}
