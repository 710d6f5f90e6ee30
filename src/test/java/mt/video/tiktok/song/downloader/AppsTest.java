/*
 * Drives main's open-app button, the clipboard watcher, shared text, the storage permission and
 * the link check through the AppHost runner. Video apps are simulated by registering launcher
 * activities with the shadow package manager, chooser dialogs are read and clicked through
 * ShadowAlertDialog, and started activities are read from the shadow application's queue, which
 * tap empties first so only activities started by the click remain. Expected messages come from
 * starter's localizer, so the assertions hold whatever the texts are.
 */
package mt.video.tiktok.song.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.CompoundButton;
import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The video app, the clipboard, text shared to the app, the storage permission. */
public class AppsTest extends AppHost {
    /**
     * The four package names in the order the chooser lists them; tests pick entries by index.
     */
    private static final String[] PKGS = {"com.zhiliaoapp.musically", "com.ss.android.ugc.trill", "com.zhiliaoapp.musically.go", "com.ss.android.ugc.trill.go"};
    private static final String LINK = "https://vm.tiktok.com/ZM8abc/";
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Registers a launcher activity named pkg.Main, enough for the package to count as installed
     * and launchable.
     */
    private void install(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(c, f);
    }

    private Intent started() { return shadowOf(app).getNextStartedActivity(); }

    /**
     * Emptying the started-activity queue first leaves only what the click starts; 50 ms of looper
     * time then lets its handlers run.
     */
    private void tap(AbsObjectWrapper<?> view) {
        while (started() != null);
        ((View) view.getObject()).performClick();
        run(50);
    }

    private static AlertDialog dialog() { return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog(); }

    /**
     * Labels are compared with every character outside printable ASCII removed and the ends
     * trimmed, so decorations around the names do not matter.
     */
    private static String items() {
        List<String> l = new ArrayList<>();
        for (CharSequence s : shadowOf(dialog()).getItems()) l.add(s.toString().replaceAll("[^\\x20-\\x7e]", "").trim());
        return l.toString();
    }

    /**
     * Returns the next started activity, or null when the chosen item started none.
     */
    private Intent choose(int i) {
        shadowOf(dialog()).clickOnItem(i);
        run(50);
        return started();
    }

    /**
     * The 50 ms run lets the app's clipboard listener react before the test checks the result.
     */
    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("t", text));
        run(50);
    }

    private static String loc(String key) throws Exception { return starter._loc._localize(key); }

    @Test // no known app: toast, install chooser of the four, the chosen one's store page
    public void noVideoAppOpensStorePage() throws Exception {
        main m = launch();
        tap(m._cmd_open_apptik);
        assertEquals(loc("notikapp"), ShadowToast.getTextOfLatestToast());
        assertEquals("[TikTok/Musical.ly, TikTok, TikTok/Musical.ly Lite, TikTok Lite]", items());
        // Index 2 is the third label, so the store page must be for the third package.
        Intent i = choose(2);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + PKGS[2], i.getDataString());
    }

    @Test // the one installed app is launched at once
    public void oneVideoAppIsLaunched() {
        install(PKGS[1]);
        tap(launch()._cmd_open_apptik);
        assertEquals(new ComponentName(PKGS[1], PKGS[1] + ".Main"), started().getComponent());
    }

    @Test // two installed: a chooser of the two, the chosen one launched
    public void twoVideoAppsChooser() {
        install(PKGS[0]);
        install(PKGS[3]);
        tap(launch()._cmd_open_apptik);
        assertEquals("[TikTok/Musical.ly, TikTok Lite]", items());
        // In the two-item chooser index 1 is the second installed package, PKGS[3].
        assertEquals(PKGS[3], choose(1).getComponent().getPackageName());
    }

    @Test // the switch turned off is saved, read back off on the next start, and a copied link is ignored
    public void clipboardOffIsKept() throws Exception {
        main m = launch();
        ((CompoundButton) m._switch1.getObject()).setChecked(false);
        // Destroying main and rerunning statemanager's process globals drop the in-memory
        // settings, so the second launch must read the switch state back from the settings file.
        controller.pause().stop().destroy();
        statemanager._process_globals();
        m = launch();
        assertFalse(((CompoundButton) m._switch1.getObject()).isChecked());
        while (started() != null);
        // With the switch off, the copy must leave the current link empty and start no activity.
        copy("see " + LINK);
        assertEquals("", main._current_url);
        assertNull(started());
    }

    @Test // a copied link brings main forward and fills the link field with the ready toast
    public void copiedLinkFillsField() throws Exception {
        main m = launch();
        while (started() != null);
        // The link is cut out of the surrounding words; the copy also sets the mode to clipboard
        // and starts main again.
        copy("look " + LINK + " wow");
        assertEquals(LINK, main._current_url);
        assertEquals("clipboard", main._chedo);
        assertEquals(main.class.getName(), started().getComponent().getClassName());
        // Pausing and resuming lets main pick up the stored link as a resumed activity would.
        controller.pause().resume();
        run(100);
        assertEquals(LINK, m._txt_manual_url_pin.getText());
        assertEquals(loc("ready"), ShadowToast.getTextOfLatestToast());
    }

    @Test // shared text starts main through activity_startapp and fills the field
    public void sharedTextFillsField() throws Exception {
        Intent in = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, LINK);
        activity_startapp a = Robolectric.buildActivity(activity_startapp.class, in).setup().get();
        // activity_startapp finishes during its own setup, after starting main.
        assertTrue(a.isFinishing());
        assertEquals(main.class.getName(), started().getComponent().getClassName());
        main m = launch();
        run(100);
        assertEquals(LINK, m._txt_manual_url_pin.getText());
        assertEquals(loc("ready"), ShadowToast.getTextOfLatestToast());
    }

    @Test // denied: explanation, OK asks again; granted: the folder is created
    public void storagePermission() throws Exception {
        main m = launch();
        java.io.File dir = new java.io.File(Environment.getExternalStorageDirectory(), "TikTok-Video-Downloader");
        ShadowActivity s = shadowOf(m);
        ShadowActivity.PermissionsRequest asked = null;
        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED: the first round
        // denies, the second grants.
        for (int grant : new int[] {-1, 0}) {
            assertTrue(dialog().isShowing());
            assertEquals(loc("pleaseallow"), shadowOf(dialog()).getTitle().toString());
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            run(50);
            // The first argument is the earlier request and the second the one just read, so each
            // round must issue a new request, and it must be for the storage permission.
            assertNotSame(asked, asked = s.getLastRequestedPermission());
            assertEquals(STORAGE, asked.requestedPermissions[0]);
            // The folder must not exist before the grant is delivered, in either round.
            assertFalse(dir.exists());
            m.onRequestPermissionsResult(s.getLastRequestedPermission().requestCode, new String[] {STORAGE}, new int[] {grant});
            run(50);
        }
        assertTrue(dir.isDirectory());
    }

    @Test // codeusingchung._check_tiktok_url: the link found inside text, any subdomain, other hosts rejected
    public void tiktokUrlRules() throws Exception {
        String[][] cases = {{"look " + LINK + " wow", LINK}, {"https://www.tiktok.com/@a/video/1?x=2", "https://www.tiktok.com/@a/video/1?x=2"},
                {"HTTPS://M.TikTok.com/v/1", "HTTPS://M.TikTok.com/v/1"}, {"https://example.com/a then https://tiktok.com/t/9", "https://tiktok.com/t/9"},
                {"https://nottiktok.com/x", ""}, {"https://tiktok.com.evil.net/x", ""}, {"no link here", ""}};
        // Each input doubles as its failure message; an empty result means no accepted link was
        // found, and a link on another host before an accepted one is skipped.
        for (String[] c : cases) assertEquals(c[0], c[1], codeusingchung._check_tiktok_url(null, c[0]));
    }
}
