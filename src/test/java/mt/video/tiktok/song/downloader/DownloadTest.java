/*
 * Runs main's download flow against two local servers: an HTTPS server on loopback port 443
 * serving the configuration JSON, and an HTTP server whose handlers send each file in two halves
 * with a pause between. A test launches main with storage already granted, types text and clicks
 * download, checks the page the WebView loads, fakes that page's finish and then its result by
 * calling the sub xulyketqua through the JavaScript interface named B4A. Both servers are stopped
 * after each test so port 443 is free for the next.
 */
package mt.video.tiktok.song.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

public class DownloadTest extends AppHost {
    private static final String LINK = "https://vm.tiktok.com/ZMabc123/";
    private HttpsServer config;
    private HttpServer media;

    /**
     * extra is inserted before the server list, so it must end with a comma; the list always names
     * two servers, each with a page and a script.
     */
    private static String json(String extra) {
        return "{\"origin\":\"o\",\"referer\":\"r\",\"hasNewVersion\":\"false\",\"hasNewApptoAds\":\"false\"," + extra
                + "\"listmaychu\":[{\"urlsiteget\":\"https://get.example/s1\",\"chuoijavascriptxuly\":\"getlink(url);\"},"
                + "{\"urlsiteget\":\"https://get.example/s2\",\"chuoijavascriptxuly\":\"getlink2(url);\"}]}";
    }

    /** Serves the configuration on config.example:443 (404 when body is null). */
    private void serveConfig(String body) throws Exception {
        // The server certificate comes from target/test-keystore.jks, which must exist with this
        // password before the test runs.
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream("target/test-keystore.jks")) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        config = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        config.setHttpsConfigurator(new HttpsConfigurator(ctx));
        config.createContext("/tiktokgetlinkcustom/listjson.json", x -> {
            byte[] b = body == null ? new byte[0] : body.getBytes("UTF-8");
            // With no body the length -1 sends none, so the 404 arrives empty.
            x.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        config.start();
    }

    /**
     * Each call adds a handler on one shared server bound to a free port chosen by the system, and
     * returns the full http URL of the path.
     */
    private String serveMedia(String path, byte[] bytes) throws Exception {
        if (media == null) {
            media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            media.start();
        }
        media.createContext(path, x -> {
            x.sendResponseHeaders(200, bytes.length);
            // Sends the first half, flushes and waits 1.5 s before the rest, so progress can be
            // seen mid-download; for 30 bytes that is 15 bytes, 50%, then 15.
            x.getResponseBody().write(bytes, 0, bytes.length / 2);
            x.getResponseBody().flush();
            try { Thread.sleep(1500); } catch (InterruptedException e) { throw new RuntimeException(e); }
            x.getResponseBody().write(bytes, bytes.length / 2, bytes.length - bytes.length / 2);
            x.close();
        });
        return "http://127.0.0.1:" + media.getAddress().getPort() + path;
    }

    @After
    public void stopServers() {
        if (config != null) config.stop(0);
        if (media != null) media.stop(0);
    }

    private main loaded() throws Exception {
        // Granting storage first keeps the permission dialog from being the latest dialog during
        // the download checks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        serveConfig(json(""));
        return launch();
    }

    /**
     * Returns the WebView so the test can inspect what the click loaded.
     */
    private WebView click(main m, String text) {
        m._txt_manual_url_pin.setText(text);
        ((View) m._cmd_download_now.getObject()).performClick();
        return m._webview1.getObject();
    }

    private void pageFinished(WebView w) {
        // Fires the page-finished callback for the last loaded URL, then gives main 1.6 s of
        // looper time before the injected script is checked.
        shadowOf(w).getWebViewClient().onPageFinished(w, shadowOf(w).getLastLoadedUrl());
        run(1600);
    }

    /**
     * Delivers json to main as the page's script would, calling the sub xulyketqua through the
     * interface registered as B4A.
     */
    private static void pageResult(WebView w, String json) {
        ((DefaultJavascriptInterface) shadowOf(w).getJavascriptInterface("B4A")).CallSub("xulyketqua", true, json);
    }

    @Test // the configuration fills the server list and marks the configuration loaded
    public void configurationFillsServerList() throws Exception {
        main m = loaded();
        Spinner s = (Spinner) m._spnserver.getObject();
        // Two servers in the JSON give two spinner entries, named by position rather than by URL.
        assertEquals(2, s.getCount());
        assertEquals("Server 1", s.getItemAtPosition(0));
        assertEquals("Server 2", s.getItemAtPosition(1));
        assertTrue(main._loaded_remoted_value);
    }

    @Test // hasNewVersion and hasNewApptoAds show their notices and open their links
    public void noticesOpenTheirLinks() throws Exception {
        // Both notices are switched on with their texts and links; the trailing comma lets json
        // append the server list.
        serveConfig(json("\"hasNewVersion\":\"true\",\"noticeNewVersion\":\"Get v2\",\"uriNewVersion\":\"market://details?id=v2\","
                + "\"hasNewApptoAds\":\"true\",\"noticeNewApptoAds\":\"Try it\",\"uriNewApptoAds\":\"market://details?id=app2\","));
        controller = org.robolectric.Robolectric.buildActivity(main.class).setup();
        // The wait ends once the ads notice is the latest dialog.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Try it".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 20000);
        // The new-version link has already been opened when the ads notice shows, while the ads
        // link opens only after its positive button.
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("market://details?id=v2", update.getDataString());
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof AlertDialog && "Get v2".contentEquals(shadowOf((AlertDialog) d).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(100);
        assertEquals("market://details?id=app2", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test // a link's video (mp4) and music (mp3) are downloaded with progress under their names, then the Downloaded tab shows
    public void downloadsByLink() throws Exception {
        main m = loaded();
        File dir = new File(main._fulllinkfolder_app);
        // Each pair is a served path and the pattern the saved name must match; an upper-case MP3
        // path still gives a lower-case .mp3 Music file.
        String[][] cases = {{"/v.mp4", "Video-\\d+\\.mp4"}, {"/a/MUSIC.MP3", "Music-\\d+\\.mp3"}};
        for (String[] c : cases) {
            // Padding to 30 characters makes each body 30 bytes, so the first half sent is exactly
            // 50%.
            byte[] bytes = String.format("%-30s", "media of " + c[0]).getBytes();
            String url = serveMedia(c[0], bytes);
            WebView w = click(m, "Watch this: " + LINK + " !");
            // The first server's page is loaded for the link found inside the typed text.
            assertEquals("https://get.example/s1", shadowOf(w).getLastLoadedUrl());
            pageFinished(w);
            // The evaluated script sets url to the extracted link before running the server's own
            // script.
            assertTrue(shadowOf(w).getLastEvaluatedJavascript().contains("var url='" + LINK + "';getlink(url);"));
            pageResult(w, "{\"video_no_mark_url_2\":\"" + url + "\"}");
            // Checked during the server's 1.5 s pause, when half the bytes have arrived.
            until(() -> "Downloading 50%...".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()), 20000);
            until(() -> dir.list() != null && java.util.Arrays.stream(dir.list()).anyMatch(n -> n.matches(c[1])), 20000);
            File f = java.util.Arrays.stream(dir.listFiles()).filter(x -> x.getName().matches(c[1])).findFirst().get();
            // The saved file must hold every byte, so both halves were written.
            assertArrayEquals(bytes, Files.readAllBytes(f.toPath()));
            run(300);
            assertEquals(View.VISIBLE, ((View) m._pnl_filemanage.getObject()).getVisibility());
            assertEquals(View.GONE, ((View) m._pnl_convert.getObject()).getVisibility());
            // Selecting tab 0 again returns to the download screen for the next case.
            main._footermenu1_selected(0);
        }
    }

    @Test // text holding no app link, and a page result without an address, give the checkurl toast
    public void noLinkGivesCheckurlToast() throws Exception {
        main m = loaded();
        String checkurl = starter._loc._localize("checkurl");
        // Neither a link on another host nor a domain written without a scheme counts as an app
        // link, so nothing is loaded.
        WebView w = click(m, "see https://www.example.com/@a/video/1 and tiktok.com");
        assertTrue(ShadowToast.showedToast(checkurl));
        assertNull(shadowOf(w).getLastLoadedUrl());
        ShadowToast.reset();
        click(m, LINK);
        pageFinished(w);
        // A result whose address is empty gives the same toast as a bad link.
        pageResult(w, "{\"video_no_mark_url_2\":\"\"}");
        run(100);
        assertTrue(ShadowToast.showedToast(checkurl));
    }

    @Test // a download before the configuration loaded asks to wait
    public void clickBeforeConfigurationAsksToWait() throws Exception {
        // The 404 keeps the configuration from ever loading.
        serveConfig(null);
        main m = launch();
        assertFalse(main._loaded_remoted_value);
        WebView w = click(m, LINK);
        assertTrue(ShadowToast.showedToast("Please wait to app loading...."));
        assertNull(shadowOf(w).getLastLoadedUrl());
    }

    @Test // no result before the deadline: the timer stops the lookup with the error toast
    public void timerStopsLookupWithoutResult() throws Exception {
        main m = loaded();
        WebView w = click(m, LINK);
        // 1100 ms of looper time is not enough for the lookup to give up.
        run(1100);
        assertFalse(ShadowToast.showedToast("Error when get link, please check your url or change server to download!"));
        // Lowering main._thoigianhethan by main._delay lets the next 1000 ms reach the point where
        // the timer stops the lookup.
        main._thoigianhethan -= main._delay;
        run(1000);
        assertTrue(ShadowToast.showedToast("Error when get link, please check your url or change server to download!"));
        // Stopping the lookup loads about:blank into the WebView.
        assertEquals("about:blank", shadowOf(w).getLastLoadedUrl());
        pageFinished(w);
        // A page finishing after the stop gets no script.
        assertNull(shadowOf(w).getLastEvaluatedJavascript());
    }
}
