// Stand-in for Martin Pearman's DefaultJavascriptInterface: lets the page's JavaScript call a sub of the module.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;
import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /** Raises sub(arg): on the UI thread later (returns null), or at once, returning the sub's result. */
    @JavascriptInterface
    public String CallSub(String sub, boolean callUIThread, String arg) {
        String event = sub.toLowerCase(BA.cul);
        if (callUIThread) {
            BA.handler.post(() -> ba.raiseEvent(this, event, arg));
            return null;
        }
        Object result = ba.raiseEvent(this, event, arg);
        return result == null ? null : String.valueOf(result);
    }
}
