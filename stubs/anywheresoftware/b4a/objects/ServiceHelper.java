// Stand-in for B4A's ServiceHelper: starts the starter service first and queues calls to services not created yet.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;
import java.util.HashMap;

public class ServiceHelper {
    public ServiceHelper(Service service) {}

    public static void init() {}

    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();
        private static final HashMap<Class<?>, ArrayList<Runnable>> queued = new HashMap<>();

        /** True when the starter service already exists; else starts it and holds wl until runWaitForLayouts. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean b) {
            Class<?> starter;
            try {
                starter = Class.forName(BA.applicationContext.getPackageName() + ".starter");
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
            if (BA.resolveComponent(starter) != null) return true;
            activity.startService(new Intent(activity, starter));
            waitForLayouts.add(wl);
            return false;
        }

        public static void runWaitForLayouts() {
            for (Runnable r : waitForLayouts) BA.handler.post(r);
            waitForLayouts.clear();
        }

        public static void addWaitForLayout(Runnable r) { waitForLayouts.add(r); }

        public static void removeWaitForLayout() {}

        /** Runs the start, then the calls queued for this service module. */
        public static boolean onStartCommand(BA processBA, Runnable r) {
            r.run();
            ArrayList<Runnable> calls = queued.remove(processBA.context.getClass());
            if (calls != null) for (Runnable c : calls) c.run();
            return true;
        }

        /** Queues a call until the service module's first start command; starts the service with the first call. */
        public static void callWhenStarted(Class<?> service, Runnable call) {
            queued.computeIfAbsent(service, s -> {
                BA.applicationContext.startService(new Intent(BA.applicationContext, s));
                return new ArrayList<>();
            }).add(call);
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper w = new IntentWrapper();
            w.setObject(intent.hasExtra("b4a_internal_intent") ? intent.getParcelableExtra("b4a_internal_intent") : intent);
            return w;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean b, Class<?> cls) {
            context.startService(intent);
        }
    }
}
