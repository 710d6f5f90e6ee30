// Stand-in for B4A's BA: a module's sub table, event raising and the parked resumable subs (WaitFor).
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Parked WaitFor calls: {lower-case event, BA, ResumableSub, sender filter}. */
    public static final ArrayList<Object[]> waiters = new ArrayList<>();
    private static Exception lastException;
    public HashMap<String, Method> htSubs;
    public Context context;
    public Activity activity;
    public Service service;
    public ViewGroup vg;
    public BA processBA;
    public Object eventsTarget;
    public SharedProcessBA sharedProcessBA;

    public static class SharedProcessBA { public java.lang.ref.WeakReference<BA> activityBA; }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList { int getSize(); Object Get(int index); }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public BA(Context context, ViewGroup vg, BA processBA, String pkg, String className) {
        applicationContext = context.getApplicationContext();
        this.context = context;
        if (context instanceof Activity) activity = (Activity) context;
        if (context instanceof Service) service = (Service) context;
        this.vg = vg;
        this.processBA = processBA;
        sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        if (processBA != null) htSubs = processBA.htSubs;
    }

    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String className) {
        context = parent.context;
        activity = parent.activity;
        service = parent.service;
        vg = parent.vg;
        processBA = parent.processBA != null ? parent.processBA : parent;
        sharedProcessBA = parent.sharedProcessBA;
        eventsTarget = target;
        this.htSubs = htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String name) { return htSubs.containsKey(name.toLowerCase(cul)); }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * This stub ignores allowDuringPause and throwIfMissing: a missing sub always gives null, and
     * events arrive even while an activity is paused. B4A's BA drops events during a pause unless
     * they are allowed, and throws for a missing sub when asked to.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        if ((Boolean) raiseWaiters(event, sender, params)) return null;
        Method m = htSubs.get(event.toLowerCase(cul));
        if (m == null) return null;
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, params);
        } catch (Exception e) {
            throw unchecked(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwIfMissing, params));
    }

    /** Resumes the first parked WaitFor of this event whose sender filter matches; returns whether one was resumed. */
    public static Object raiseWaiters(String event, Object sender, Object... params) {
        String ev = event.toLowerCase(cul);
        for (Object[] w : waiters) {
            Object f = w[3];
            if (w[0].equals(ev) && (f == null || f == sender || f instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) f).getObject() == sender)) {
                waiters.remove(w);
                try {
                    ((ResumableSub) w[2]).resume((BA) w[1], params);
                } catch (Exception e) {
                    throw unchecked(e);
                }
                return true;
            }
        }
        return false;
    }

    private static RuntimeException unchecked(Exception e) {
        Throwable c = e instanceof InvocationTargetException ? e.getCause() : e;
        return c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
    }

    public static BA resolveComponent(Object component) {
        if (component instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) component).ba;
        if (!(component instanceof Class)) return resolveComponent(component.getClass());
        try {
            return (BA) ((Class<?>) component).getField("processBA").get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public Activity findActivity() {
        if (activity != null) return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    public static void LogInfo(String msg) { Log.i("B4A", msg); }
    public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
    public boolean runHook(String name, Object target, Object[] args) { return false; }
    /**
     * The body is empty, so no pause state is kept here, unlike B4A's BA, which records it to hold
     * events back during a pause.
     */
    public void setActivityPaused(boolean paused) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void setLastException(Exception e) { lastException = e; }
    public Exception getLastException() { return lastException; }

    public static String NumberToString(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        return o instanceof Character ? (Character) o : String.valueOf(o).charAt(0);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (test instanceof Number ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i])) return i;
        return -1;
    }

    public static String TypeToString(Object o, boolean clean) {
        StringBuilder sb = new StringBuilder("[");
        try {
            for (Field f : o.getClass().getFields()) sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) { return Enum.valueOf(cls, name); }
}
