// Stand-in for B4A's File keyword: static file helpers over java.io, with the assets folder as the "AssetsDir" marker.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Properties;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() { return ASSETS; }
    public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }
    public static String getDirRootExternal() { return Environment.getExternalStorageDirectory().toString(); }
    public static String Combine(String dir, String name) { return new java.io.File(dir, name).toString(); }
    public static void MakeDir(String dir, String name) { new java.io.File(dir, name).mkdirs(); }
    public static boolean Delete(String dir, String name) { return new java.io.File(dir, name).delete(); }
    /**
     * Only the disk is checked, so with File.DirAssets as dir this looks for a relative
     * "AssetsDir" folder, unlike B4A, which looks the name up among the app's assets.
     */
    public static boolean Exists(String dir, String name) { return new java.io.File(dir, name).exists(); }
    public static boolean IsDirectory(String dir, String name) { return new java.io.File(dir, name).isDirectory(); }
    public static long LastModified(String dir, String name) { return new java.io.File(dir, name).lastModified(); }

    /** Uninitialized when the folder can't be listed (e.g. it doesn't exist). */
    public static List ListFiles(String dir) {
        List l = new List();
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            l.Initialize();
            l.getObject().addAll(Arrays.asList(names));
        }
        return l;
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name)));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    /**
     * Both streams are left open here, unlike B4A's Copy2, which closes the input stream at the
     * end; Copy closes both through its try block.
     */
    public static void Copy2(InputStream in, OutputStream out) throws IOException { in.transferTo(out); }

    public static void Copy(String dir, String name, String dir2, String name2) throws IOException {
        try (InputStream in = OpenInput(dir, name).getObject(); OutputStream out = OpenOutput(dir2, name2, false).getObject()) {
            Copy2(in, out);
        }
    }

    public static Object CopyAsync(BA ba, String dir, String name, String dir2, String name2) {
        Object sender = new Object();
        new Thread(() -> {
            boolean ok = true;
            try { Copy(dir, name, dir2, name2); } catch (IOException e) { ok = false; }
            boolean success = ok;
            BA.handler.post(() -> BA.raiseWaiters("complete", sender, success));
        }).start();
        return sender;
    }

    public static Map ReadMap(String dir, String name) throws IOException {
        Map m = new Map();
        m.Initialize();
        // Because Exists looks only at the disk, a map stored in the assets gives an empty map
        // here, not its entries.
        if (!Exists(dir, name)) return m;
        Properties p = new Properties();
        try (InputStream in = OpenInput(dir, name).getObject()) { p.load(new InputStreamReader(in, StandardCharsets.UTF_8)); }
        m.getObject().putAll(p);
        return m;
    }

    public static void WriteMap(String dir, String name, Map map) throws IOException {
        Properties p = new Properties();
        map.getObject().forEach((k, v) -> p.setProperty(String.valueOf(k), String.valueOf(v)));
        try (OutputStreamWriter w = new OutputStreamWriter(OpenOutput(dir, name, false).getObject(), StandardCharsets.UTF_8)) { p.store(w, null); }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void Close() throws IOException { getObject().close(); }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException { getObject().close(); }
    }
}
