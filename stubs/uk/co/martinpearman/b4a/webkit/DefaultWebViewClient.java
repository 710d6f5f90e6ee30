// Stand-in for Martin Pearman's DefaultWebViewClient: a WebViewClient that raises <eventname>_pagefinished(url).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient {
    private WebViewClient client;

    public void Initialize(BA ba, String eventName) {
        String event = eventName.toLowerCase(BA.cul) + "_pagefinished";
        client = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(view, event, url);
            }
        };
    }

    public Object getObject() {
        return client;
    }
}
