/*
 * Base for the app's Robolectric tests, acting as the Android host. run advances the main looper
 * in 10 ms steps and, after each step, hands every service start the app requested to
 * startService, which builds each service class once and sends later starts to that same instance.
 * until alternates run(20) with real 10 ms sleeps so background threads progress, and launch
 * builds main and waits through until for its server label. freshProcess clears static state of
 * the app's classes and the runtime before each test, so no test sees an earlier test's process.
 */
package mt.video.tiktok.song.downloader;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Plays the host's part under Robolectric: runs the main looper, creates the services the app starts, launches main. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<main> controller;
    /**
     * Keyed by the service's class name, so each service is created once per test and reused for
     * later starts.
     */
    private final HashMap<String, ServiceController<?>> services = new HashMap<>();

    /** Advances the looper by ms (in 10 ms steps), creating and starting every service started meanwhile. */
    protected void run(long ms) {
        // The bound is inclusive, so run(50) idles six 10 ms steps, 60 ms in all, and run(0) still
        // idles one step.
        for (long t = 0; t <= ms; t += 10) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent in;
            while ((in = shadowOf(app).getNextStartedService()) != null) startService(in);
        }
    }

    /** Each test starts a fresh process: the generated code and the runtime keep their process state in statics. */
    @Before
    public void freshProcess() throws Exception {
        for (Class<?> c : new Class<?>[] {main.class, starter.class, clip_capture.class, downloadservice.class,
                httputils2service.class, httputils2service_download.class, activity_startapp.class}) set(c, "processBA", null);
        set(main.class, "mostCurrent", null);
        set(main.class, "isFirst", true);
        set(main.class, "processGlobalsRun", false);
        set(main.class, "afterFirstLayout", false);
        set(main.class, "previousOne", null);
        set(starter.class, "mostCurrent", null);
        set(activity_startapp.class, "mostCurrent", null);
        // Pending waiters of the runtime would otherwise carry over into the next test.
        BA.waiters.clear();
        // These StarterHelper statics are either a collection or a map; both kinds are emptied.
        for (String name : new String[] {"waitForLayouts", "queued"}) {
            Field f = ServiceHelper.StarterHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            Object v = f.get(null);
            if (v instanceof java.util.Collection) ((java.util.Collection<?>) v).clear(); else ((java.util.Map<?, ?>) v).clear();
        }
    }

    /**
     * Works on static fields only, since the target passed is null; private fields are opened with
     * setAccessible.
     */
    private static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    static { if (System.getenv("B4A_LOG") != null) org.robolectric.shadows.ShadowLog.stream = System.out; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected ServiceController<?> startService(Intent in) {
        String name = in.getComponent().getClassName();
        ServiceController c = services.get(name);
        try {
            // A service is built and created only on its first start; an unknown class name is
            // rethrown unchecked.
            if (c == null) services.put(name, c = Robolectric.buildService((Class) Class.forName(name), in).create());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Every start, the first included, delivers the intent through onStartCommand.
        c.withIntent(in).startCommand(0, 0);
        return c;
    }

    /** Runs the host until cond holds; background threads (HTTP) run in real time meanwhile. */
    protected void until(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!cond.getAsBoolean()) {
            // The deadline is checked only between rounds, so a round in progress finishes before
            // the timeout fires.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            run(20);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Launches main as the launcher does and waits until its start (with the configuration request) is done. */
    protected main launch() {
        controller = Robolectric.buildActivity(main.class).setup();
        // Readiness means the server label exists, is initialized and reads "Select server:",
        // waited for up to 20 s.
        until(() -> main.mostCurrent != null && main.mostCurrent._lblserver != null && main.mostCurrent._lblserver.IsInitialized()
                && "Select server:".contentEquals(text(main.mostCurrent._lblserver.getObject())), 20000);
        return main.mostCurrent;
    }

    /**
     * Casts to TextView, so only views of that type may be passed.
     */
    protected static String text(Object view) {
        return ((TextView) view).getText().toString();
    }
}
