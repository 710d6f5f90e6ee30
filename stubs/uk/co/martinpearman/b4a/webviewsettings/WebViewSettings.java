// Stand-in for Martin Pearman's WebViewSettings library: static setters on a WebView's WebSettings.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

public class WebViewSettings {
    public static void setDatabaseEnabled(Object webView, boolean enabled) {
        ((WebView) webView).getSettings().setDatabaseEnabled(enabled);
    }

    public static void setDatabasePath(Object webView, String path) {
        ((WebView) webView).getSettings().setDatabasePath(path);
    }
}
