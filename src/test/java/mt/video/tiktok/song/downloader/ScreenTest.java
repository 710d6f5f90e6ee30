/*
 * Robolectric tests that launch the main activity through the AppHost base class and drive its
 * views directly, through clicks, key events and dialog buttons, then check what the B4A modules
 * show and which intents they start. Each test starts from its own launch() and reads state from
 * main's public wrapper fields and module objects such as starter._loc. Taps and other inputs are
 * followed by a run(...) call of the base class before the assertions. The helpers at the end find
 * the footer bar's labels as the base children tagged with an Integer, read a drawer-menu row's
 * text, tap rows and build initialized B4A lists.
 */
package mt.video.tiktok.song.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screen: start, drawer menu, footer bar, back key, localization, interstitial. */
public class ScreenTest extends AppHost {
    @Test // title, two footer items, five menu items, spinner, banner under the title bar
    public void startShowsTitleFooterMenuSpinnerAndBanner() throws Exception {
        main m = launch();
        assertEquals("\uF015 Video Downloader", text(m._lbltieudechinh.getObject()));
        assertEquals(2, labels(m._footermenu1).size());
        String[] items = {"Video Downloader ", "Downloaded ", "Rate App ", "More Apps ", "Privacy Policy "};
        assertEquals(items.length, m._lv_menu_trai._getsize());
        // Rows are matched with endsWith, trailing space included, because each row's text has
        // something in front of the item name.
        for (int i = 0; i < items.length; i++) assertTrue(menuText(m, i).endsWith(items[i]));
        assertTrue(((View) m._spnserver.getObject()).isShown());
        View ad = m._adview1.getObject();
        // The banner's direct parent must be the drawer's center panel, not some other container
        // of the activity.
        assertSame(m._drawer._getcenterpanel().getObject(), ad.getParent());
        // The y offset is computed with DipToCurrent. At density 1 it is 50 px and at density 2 it
        // is 100 px.
        assertEquals(Common.DipToCurrent(50), ((AbsoluteLayout.LayoutParams) ad.getLayoutParams()).y);
    }

    @Test // the menu icon opens and closes the drawer
    public void menuIconOpensAndClosesDrawer() throws Exception {
        main m = launch();
        View icon = (View) m._imgmenuchinh.getObject();
        B4XViewWrapper left = m._drawer._getleftpanel();
        // The closed drawer keeps its left panel at a negative left. Opening must bring it to
        // exactly 0, and the second click must restore this same saved offset.
        int closed = left.getLeft();
        assertTrue(closed < 0);
        icon.performClick();
        run(300);
        assertEquals(0, left.getLeft());
        icon.performClick();
        run(300);
        assertEquals(closed, left.getLeft());
    }

    @Test // each left-menu item closes the drawer and does its part
    public void leftMenuItemsDoTheirPart() throws Exception {
        main m = launch();
        ((View) m._imgmenuchinh.getObject()).performClick();
        tapMenu(m, 1);
        // A closed drawer has left equal to -_mleftwidth, so this checks that tapping a menu item
        // also closed the drawer.
        assertEquals(-m._drawer._mleftwidth, m._drawer._getleftpanel().getLeft());
        assertTrue(((View) m._pnl_filemanage.getObject()).isShown());
        assertTrue(text(m._lbltieudechinh.getObject()).contains("Downloaded"));
        // A menu tap must also move the footer bar to the matching position, so the two
        // navigations stay in step.
        assertEquals(1, m._footermenu1._getposition());
        tapMenu(m, 0);
        assertTrue(((View) m._pnl_convert.getObject()).isShown());
        assertFalse(((View) m._pnl_filemanage.getObject()).isShown());
        assertEquals("\uF015 Video Downloader", text(m._lbltieudechinh.getObject()));
        // Rows 2 to 4 each start an ACTION_VIEW intent, and row i+2 pairs with uris[i]. The store
        // entry is built from the app's own package name, so it holds under any application id.
        String[] uris = {"market://details?id=" + app.getPackageName(), "market://search?q=pub:Example+Developer", "https://privacy.example/app"};
        for (int i = 0; i < uris.length; i++) {
            tapMenu(m, i + 2);
            // getNextStartedActivity takes the recorded intent off the queue, so each loop pass
            // sees only the intent its own tap started.
            Intent in = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals(uris[i], in.getDataString());
        }
    }

    @Test // a footer tap moves the marker and switches panels and title
    public void footerTapMovesMarkerAndSwitchesPanels() throws Exception {
        main m = launch();
        View label = labels(m._footermenu1).get(1);
        label.performClick();
        run(300);
        // The marker sits 20 dip left of the label's layout x. For a label at x=200 and density 1,
        // the expected left is 180. The delta of 1 allows for rounding when dips are converted.
        assertEquals(x(label) - Common.DipToCurrent(20), m._footermenu1._slct.getLeft(), 1);
        assertTrue(((View) m._pnl_filemanage.getObject()).isShown());
        assertFalse(((View) m._pnl_convert.getObject()).isShown());
        // This is the exact title text, including the two spaces after the icon character and the
        // trailing space.
        assertEquals("\uF019  Downloaded ", text(m._lbltieudechinh.getObject()));
    }

    @Test // back once warns, back twice closes
    public void backOnceWarnsTwiceCloses() throws Exception {
        main m = launch();
        // onKeyDown is called on the activity directly. The first press must only show the toast
        // and leave the activity running.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(10);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        run(10);
        assertTrue(m.isFinishing());
    }

    @Test // unknown device language -> English, layout texts translated
    public void unknownLanguageFallsBackToEnglish() throws Exception {
        // Locale.setDefault is JVM-wide, so the old default is kept and restored in finally to
        // keep it from leaking into later tests.
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("xx"));
            // The Robolectric qualifiers switch the resource configuration to the same unknown
            // language, so Java and Android lookups both see it.
            RuntimeEnvironment.setQualifiers("xx");
            main m = launch();
            assertEquals("Paste the video link here", ((EditText) m._txt_manual_url_pin.getObject()).getHint().toString());
            assertEquals("Catch links from the clipboard", text(m._switch1.getObject()));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test // forcelocale, localizeparams, localizelist
    public void localizatorForceLocaleParamsAndList() throws Exception {
        launch();
        // The localizator is the one held by the starter module, read after launch().
        localizator loc = starter._loc;
        loc._forcelocale("xx");
        // With a locale that has no translations, the key comes back unchanged.
        assertEquals("open", loc._localize("open"));
        loc._forcelocale("en");
        // With en forced, the upper-case key OPEN still finds Open, so lookups do not depend on
        // the key's case.
        assertEquals("Open", loc._localize("OPEN"));
        // Placeholders are 1-based and may repeat. With {1}=3 and {2}=5, "Saved {1} of {2}, {1}"
        // becomes "Saved 3 of 5, 3".
        loc._strings.Put("saved", "Saved {1} of {2}, {1}");
        assertEquals("Saved 3 of 5, 3", loc._localizeparams("saved", list("3", "5")));
        List in = list("open", "share");
        List out = loc._localizelist(in);
        assertEquals(java.util.List.of("Open", "Share"), out.getObject());
        // The input list must keep its original keys, so localizelist has to return a new list
        // rather than translate in place.
        assertEquals(java.util.List.of("open", "share"), in.getObject());
        File dir = new File(app.getFilesDir(), "lang");
        dir.mkdirs();
        // The app's strings.db is copied into files/lang under another name. A second localizator
        // initialized on that folder and file must then read the same table.
        Files.copy(new File(Common.File.getDirInternal(), "strings.db").toPath(), new File(dir, "other.db").toPath());
        localizator other = new localizator();
        other._initialize(starter.processBA, dir.getPath(), "other.db");
        assertEquals("Open", other._localize("open"));
    }

    @Test // the thank-you dialog: 5 stars -> store page, 1-4 stars -> e-mail, cancel; each then the interstitial, reloaded when closed
    public void thankYouAnswersThenInterstitial() throws Exception {
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        main m = launch();
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
        // Entries pair by index with buttons. The neutral button expects null because cancelling
        // starts no activity.
        String[] opened = {"market://details?id=mt.video.tiktok.song.downloader", "mailto:", null};
        for (int i = 0; i < 3; i++) {
            // Each pass calls the static _move_to_listdown again with a file name, which must
            // bring up a fresh Thank you dialog.
            main._move_to_listdown("Video-1.mp4");
            run(200);
            AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Thank you", shadowOf(thanks).getTitle().toString());
            thanks.getButton(buttons[i]).performClick();
            run(10);
            android.content.Intent started = shadowOf(m).getNextStartedActivity();
            // A missing intent is turned into null so the neutral case can be compared with its
            // null entry.
            assertEquals(opened[i], started == null ? null : String.valueOf(started.getData()));
            Dialog ad = ShadowDialog.getLatestDialog();
            assertTrue(ad.isShowing());
            // The newest dialog must be a different, showing one: the interstitial, not the Thank
            // you dialog.
            assertNotSame(thanks, ad);
            ad.dismiss();
            run(10);
            // In the AdMob stub, dismissing sets ready to false and raises _adclosed. A true value
            // here means the app's close handler called LoadAd again.
            assertTrue(m._iad.getReady());
        }
    }

    @Test // footer bar public subs as their callers use them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footerPublicSubs() throws Exception {
        main m = launch();
        footermenu f = m._footermenu1;
        ViewGroup base = (ViewGroup) f._mbase.getObject();
        f._setposition(1);
        assertEquals(1, f._getposition());
        assertEquals(x(labels(f).get(1)) - Common.DipToCurrent(20), f._slct.getLeft(), 1);
        f._setposition(2);
        // With only two labels, index 2 is out of range and the position stays at 1.
        assertEquals(1, f._getposition());
        f._setbackgroundcolor(0xFF112233);
        // The base is first shrunk to 10x10, so _base_resize must restore its own placement. That
        // is y equal to the parent height minus 80 dip, and a height of 80 dip; with an 800 px
        // parent at density 1, y is 720.
        f._mbase.SetLayoutAnimated(0, 0, 0, 10, 10);
        f._base_resize(0, 0);
        assertEquals(0xFF112233, ((ColorDrawable) base.getBackground()).getColor());
        AbsoluteLayout.LayoutParams p = (AbsoluteLayout.LayoutParams) base.getLayoutParams();
        assertEquals(((View) base.getParent()).getLayoutParams().height - Common.DipToCurrent(80), p.y);
        assertEquals(Common.DipToCurrent(80), p.height);
        View marker = (View) f._slct.getObject();
        // The marker's left and the child count are saved so the test can check that the animation
        // leaves both as they were.
        int left = f._slct.getLeft(), children = base.getChildCount();
        TextView label = labels(f).get(1);
        // The label is handed over wrapped as a B4XViewWrapper, the form in which B4X code passes
        // views.
        f._dangles((B4XViewWrapper) B4XViewWrapper.ConvertToWrapper(new B4XViewWrapper(), label));
        run(100);
        assertNotSame(base, marker.getParent());
        // Mid-animation the marker has been moved into another container whose rotationX is not 0.
        assertNotEquals(0f, ((View) marker.getParent()).getRotationX());
        run(700);
        // After the animation the marker is back in the base at its old left, no extra child
        // remains, and the label's text is gray.
        assertSame(base, marker.getParent());
        assertEquals(left, f._slct.getLeft());
        assertEquals(children, base.getChildCount());
        assertEquals(Color.GRAY, label.getCurrentTextColor());
        // Transition type 1 is set before tapping label 0. The marker must end up showing the same
        // bitmap that _generatebitmapselected builds in white from item 0's CharText and Font,
        // polled for up to 3000 ms.
        f._transitiontype = 1;
        labels(f).get(0).performClick();
        Map.MyMap item = (Map.MyMap) f._chrmenu.Get(0);
        Bitmap itemBitmap = f._generatebitmapselected((String) item.get("CharText"), Color.WHITE, (B4XViewWrapper.B4XFont) item.get("Font")).getObject();
        until(() -> ((BitmapDrawable) ((ImageView) f._slct.getObject()).getDrawable()).getBitmap().sameAs(itemBitmap), 3000);
        assertEquals("\uF015 Video Downloader", text(m._lbltieudechinh.getObject()));
        f._clear();
        // After _clear, a single _addmenu must leave exactly one Integer-tagged label, which shows
        // that the earlier two were removed.
        f._addmenu("X", B4XViewWrapper.XUI.CreateFont(TypefaceWrapper.getMATERIALICONS(), 23f));
        assertEquals(1, labels(f).size());
    }

    /**
     * Only base children tagged with an Integer count as labels. The marker and any other children
     * are skipped, which is why the cast to TextView holds.
     */
    private static ArrayList<TextView> labels(footermenu f) {
        ArrayList<TextView> r = new ArrayList<>();
        ViewGroup g = (ViewGroup) f._mbase.getObject();
        for (int i = 0; i < g.getChildCount(); i++) if (g.getChildAt(i).getTag() instanceof Integer) r.add((TextView) g.getChildAt(i));
        return r;
    }

    /**
     * Returns the x that B4A set in the AbsoluteLayout params, not the left computed by a layout
     * pass.
     */
    private static int x(View v) { return ((AbsoluteLayout.LayoutParams) v.getLayoutParams()).x; }

    /**
     * A row's text is taken from the first child of the panel that the list view keeps for row i.
     */
    private static String menuText(main m, int i) throws Exception {
        return text(((ViewGroup) m._lv_menu_trai._getpanel(i).getObject()).getChildAt(0));
    }

    private void tapMenu(main m, int i) throws Exception {
        ((View) m._lv_menu_trai._getpanel(i).getObject()).performClick();
        run(300);
    }

    /**
     * Initialize must run before Add, so the returned List is always ready to use, even with no
     * arguments.
     */
    private static List list(Object... a) {
        List l = new List();
        l.Initialize();
        for (Object o : a) l.Add(o);
        return l;
    }
}
