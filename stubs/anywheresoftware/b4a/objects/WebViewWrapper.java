// Stand-in for B4A's WebViewWrapper: wraps an android.webkit.WebView.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;
import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
    /**
     * JavaScript stays off here until setJavaScriptEnabled(true) is called, unlike B4A's WebView,
     * which enables it by default.
     */
    public void Initialize(BA ba, String eventName) { init(ba, new WebView(ba.context), eventName); }
    public void setJavaScriptEnabled(boolean enabled) { getObject().getSettings().setJavaScriptEnabled(enabled); }
}
