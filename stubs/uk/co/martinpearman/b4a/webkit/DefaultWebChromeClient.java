// Stand-in for Martin Pearman's DefaultWebChromeClient: a plain WebChromeClient.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import anywheresoftware.b4a.BA;

public class DefaultWebChromeClient {
    private WebChromeClient client;

    public void Initialize(BA ba, String eventName) {
        client = new WebChromeClient();
    }

    public Object getObject() {
        return client;
    }
}
