/*
 * Tests the Downloaded tab against real files written into the app's external folder with chosen
 * modification times. showDownloaded grants storage, launches main and clicks the footer button
 * tagged 1; the tests then read each list panel, whose child 0 is the title text, 1 the thumbnail
 * and 2 the menu button. act clicks an item's menu button after queuing the dialog choice and any
 * follow-up steps on the main looper, so they run in order once the menu dialog is up. Opened and
 * shared files are checked through the provider's content Uris and the copies under files/shared.
 */
package mt.video.tiktok.song.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The Downloaded tab's list and thumbnails, the item actions, starter's scanner and receiver. */
public class FilesTest extends AppHost {
    private final File dir = new File(Environment.getExternalStorageDirectory(), "TikTok-Video-Downloader");
    private main m;

    @Before
    public void freshFileProvider() throws Exception {
        // FileProvider keeps a static cache keyed by authority; clearing it makes content Uris
        // resolve against this test's application.
        Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(null)).clear();
    }

    /**
     * PNG names get a real image asset so a thumbnail can be decoded; other files hold their own
     * name as bytes, which keeps contents easy to compare after a rename.
     */
    private byte[] put(String name, long modified) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        byte[] data = name.endsWith(".png") ? bytes("a1.png") : name.getBytes();
        Files.write(f.toPath(), data);
        f.setLastModified(modified);
        return data;
    }

    private void showDownloaded() {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        m = launch();
        ViewGroup bar = (ViewGroup) m._footermenu1._mbase.getObject();
        // The footer button is found by its tag 1, not by its position.
        for (int i = 0; i < bar.getChildCount(); i++) if (Integer.valueOf(1).equals(bar.getChildAt(i).getTag())) bar.getChildAt(i).performClick();
        run(400);
    }

    private ViewGroup item(String name) throws Exception {
        // Matches on the item value's tieude, which holds the file name; a missing item fails the
        // test.
        for (int i = 0; i < m._lv_dadownload._getsize(); i++)
            if (((main._filedata) m._lv_dadownload._getvalue(i)).tieude.equals(name)) return (ViewGroup) m._lv_dadownload._getpanel(i).getObject();
        throw new AssertionError("no item " + name);
    }

    private Bitmap thumb(String name) throws Exception {
        return ((BitmapDrawable) ((ImageView) item(name).getChildAt(1)).getDrawable()).getBitmap();
    }

    private byte[] bytes(String asset) throws Exception {
        try (InputStream in = app.getAssets().open(asset)) { return in.readAllBytes(); }
    }

    private Bitmap decode(byte[] b) {
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    private void act(String name, int choice, Runnable... then) throws Exception {
        Handler h = new Handler(getMainLooper());
        // Posted before the click, so these run during the following run(300), after the click has
        // shown the menu; posts run first to last, the choice before the follow-ups.
        h.post(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice));
        for (Runnable r : then) h.post(r);
        item(name).getChildAt(2).performClick();
        run(300);
    }

    private static Runnable rename(String to) {
        return () -> {
            // Types the new name into the rename dialog's edit view and presses its positive
            // button.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(d).getView()).setText(to);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        };
    }

    private Intent started(String action) {
        Intent[] in = new Intent[1];
        // Skips started activities with other actions until one with the wanted action arrives,
        // within 5 s.
        until(() -> (in[0] = shadowOf(app).getNextStartedActivity()) != null && action.equals(in[0].getAction()), 5000);
        return in[0];
    }

    private String[] files() {
        String[] l = dir.list();
        // Sorted, as File.list gives no order.
        Arrays.sort(l);
        return l;
    }

    // One item per file, title with time and date, thumbnails; later items load as they scroll into view.
    @Test
    public void listShowsEachFileWithTitleDateAndThumbnailLoadingLaterItemsOnScroll() throws Exception {
        // b.mp3 is one hour newer than the others.
        long t = 1700000000000L;
        byte[] image = put("a.png", t);
        put("b.mp3", t + 3600000);
        put("c.mp3", t);
        showDownloaded();
        assertEquals(3, m._lv_dadownload._getsize());
        // The third item has no views yet: items are filled only when scrolled into view.
        assertEquals(0, ((ViewGroup) m._lv_dadownload._getpanel(2).getObject()).getChildCount());
        // Scrolling to the bottom of the inner panel brings the third item in.
        m._lv_dadownload._sv.scrollTo(0, m._lv_dadownload._inner.getHeight());
        run(50);
        for (String name : new String[] {"a.png", "b.mp3", "c.mp3"}) {
            long ticks = new File(dir, name).lastModified();
            assertEquals(3, item(name).getChildCount());
            assertEquals(name + "\n" + new SimpleDateFormat("HH:mm:ss").format(new Date(ticks)) + " - "
                    + new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks)), text(item(name).getChildAt(0)));
        }
        // An image is its own thumbnail, and an mp3 gets sound.png rather than warning.png.
        assertTrue(thumb("a.png").sameAs(decode(image)));
        assertTrue(thumb("b.mp3").sameAs(decode(bytes("sound.png"))));
        assertFalse(thumb("b.mp3").sameAs(decode(bytes("warning.png"))));
    }

    // An mp4 shows its frame, or warning.png when none can be read.
    @Test
    public void videoThumbnailIsItsFrameOrWarningOnFailure() throws Exception {
        put("v1.mp4", 1700000000000L);
        put("v2.mp4", 1700000000000L);
        // A 24 by 16 bitmap with one green pixel, so sameAs can tell it from the warning image.
        Bitmap frame = Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888);
        frame.setPixel(2, 3, 0xFF00FF00);
        // Only v1 gets a frame at time 0; v2 has none, so its thumbnail falls back to warning.png.
        ShadowMediaMetadataRetriever.addFrame(new File(dir, "v1.mp4").getPath(), 0, frame);
        showDownloaded();
        assertTrue(thumb("v1.mp4").sameAs(frame));
        assertTrue(thumb("v2.mp4").sameAs(decode(bytes("warning.png"))));
    }

    // Open copies to the provider's folder and views its content Uri; with no app, the error dialog.
    @Test
    public void openCopiesToProviderAndViewsOrReportsNoApp() throws Exception {
        byte[] image = put("a.png", 1700000000000L);
        showDownloaded();
        act("a.png", 0);
        Intent in = started(Intent.ACTION_VIEW);
        // Open copies the file into files/shared and views it through the provider's content Uri
        // with a read grant.
        assertEquals(Uri.parse("content://mt.video.tiktok.song.downloader.provider/shared/a.png"), in.getData());
        assertEquals("image/*", in.getType());
        assertTrue((in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(image, Files.readAllBytes(new File(app.getFilesDir(), "shared/a.png").toPath()));
        // With activity checking on, a start that no activity resolves fails, so the second open
        // must show the donthaveapp dialog.
        shadowOf(app).checkActivities(true);
        act("a.png", 0);
        assertEquals(starter._loc._localize("donthaveapp"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // Share sends the content Uri as stream with the read grant.
    @Test
    public void shareSendsStreamWithReadGrant() throws Exception {
        put("b.mp3", 1700000000000L);
        showDownloaded();
        // Choice 1 is share.
        act("b.mp3", 1);
        Intent in = started(Intent.ACTION_SEND);
        assertEquals("audio/*", in.getType());
        assertEquals(Uri.parse("content://mt.video.tiktok.song.downloader.provider/shared/b.mp3"), in.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    // Rename turns spaces into dashes and keeps the extension; a blank name renames nothing.
    @Test
    public void renameUsesDashesKeepsExtensionAndIgnoresBlankName() throws Exception {
        put("b.mp3", 1700000000000L);
        showDownloaded();
        act("b.mp3", 2, rename("my new song"));
        // Spaces become dashes, the extension stays, and the contents move with the file.
        assertArrayEquals(new String[] {"my-new-song.mp3"}, files());
        assertArrayEquals("b.mp3".getBytes(), Files.readAllBytes(new File(dir, "my-new-song.mp3").toPath()));
        // A blank name leaves the file as it was.
        act("my-new-song.mp3", 2, rename(" "));
        assertArrayEquals(new String[] {"my-new-song.mp3"}, files());
    }

    // Delete, after OK, removes the file and its item.
    @Test
    public void deleteAfterOkRemovesFileAndItem() throws Exception {
        put("a.png", 1700000000000L);
        put("b.mp3", 1700000000000L);
        showDownloaded();
        act("a.png", 3);
        // The file goes only after OK in the confirmation dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        run(300);
        assertArrayEquals(new String[] {"b.mp3"}, files());
        assertEquals(1, m._lv_dadownload._getsize());
        item("b.mp3");
    }

    // Starter hands full paths to the media scanner; its receiver forwards the intent to the service.
    @Test
    public void starterScansFilesAndForwardsReceivedIntents() throws Exception {
        launch();
        // _add_to_album scans a name in the external folder, the other one a name under
        // files/shared; both reach the scanner as full paths.
        starter._add_to_album("x.mp4");
        starter._add_to_album_tu_bo_nho_trong("y.mp4");
        assertEquals(new HashSet<>(Arrays.asList(new File(dir, "x.mp4").getPath(), new File(app.getFilesDir(), "shared/y.mp4").getPath())),
                ShadowMediaScannerConnection.getSavedPaths());
        Intent received = new Intent("some.ACTION");
        // The receiver starts starter with the received intent attached as the extra
        // b4a_internal_intent.
        new starter.starter_BR().onReceive(app, received);
        Intent in = shadowOf(app).getNextStartedService();
        assertEquals(starter.class.getName(), in.getComponent().getClassName());
        assertSame(received, in.getParcelableExtra("b4a_internal_intent"));
    }
}
