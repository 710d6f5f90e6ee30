// Stand-in for B4A's Common keywords: the static built-ins (dialogs, sub calls, WaitFor/Sleep, conversions).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static float Density = 1f;
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = null;
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = null;
    public static final anywheresoftware.b4a.keywords.constants.DialogResponse DialogResponse = null;
    private static final Random rnd = new Random();
    private static ProgressDialog progress;

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {}

    public static class LayoutValues {
        public double getApproximateScreenSize() {
            DisplayMetrics d = BA.applicationContext.getResources().getDisplayMetrics();
            return Math.hypot(d.widthPixels, d.heightPixels) / 160 / d.density;
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) { return new LayoutValues(); }

    /**
     * This stub multiplies by the display's density. B4A multiplies by the Density field, so a
     * scale set through BALayout.setDeviceScale has no effect on the result here.
     */
    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    private static ViewGroup layout(BA ba) { return ba.vg != null ? ba.vg : ba.sharedProcessBA.activityBA.get().vg; }

    public static int PerXToCurrent(float pct, BA ba) {
        ViewGroup v = layout(ba);
        int w = v.getLayoutParams().width;
        return (int) (pct / 100 * (w >= 0 ? w : v.getWidth()));
    }

    public static int PerYToCurrent(float pct, BA ba) {
        ViewGroup v = layout(ba);
        int h = v.getLayoutParams().height;
        return (int) (pct / 100 * (h >= 0 ? h : v.getHeight()));
    }

    public static void LogImpl(String id, String msg, int color) { Log.i("B4A", msg); }
    /**
     * The format argument is ignored and the value is only converted to a string. B4A's
     * SmartStringFormatter applies formats such as number, date and time.
     */
    public static String SmartStringFormatter(String format, Object value) { return BA.ObjectToString(value); }
    public static String NumberFormat(double d, int minInt, int maxFrac) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance();
        f.setMinimumIntegerDigits(minInt);
        f.setMaximumFractionDigits(maxFrac);
        return f.format(d);
    }
    public static int Rnd(int min, int max) { return min + rnd.nextInt(max - min); }
    public static char Chr(int code) { return (char) code; }
    public static boolean Not(boolean b) { return !b; }
    public static double Min(double a, double b) { return Math.min(a, b); }
    public static double Max(double a, double b) { return Math.max(a, b); }
    public static Object Sender(BA ba) { return BA.senderHolder.get(); }
    public static Object LastException(BA ba) { return ba.getLastException(); }

    public static List ArrayToList(Object[] a) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(a)));
        return l;
    }

    public static BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
        BitmapWrapper b = new BitmapWrapper();
        b.Initialize(dir, file);
        return b;
    }

    public static BitmapWrapper LoadBitmapSample(String dir, String file, int width, int height) throws IOException {
        BitmapWrapper b = new BitmapWrapper();
        b.InitializeSample(dir, file, width, height);
        return b;
    }

    public static void ToastMessageShow(CharSequence text, boolean longDuration) {
        Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progress = new ProgressDialog(ba.findActivity());
        progress.setMessage(text);
        progress.setCancelable(cancelable);
        progress.show();
    }

    public static void ProgressDialogHide() {
        if (progress != null) progress.dismiss();
        progress = null;
    }

    public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        return Msgbox2Async(message, title, "OK", "", "", new BitmapWrapper(), ba, true);
    }

    /** Raises msgbox_result with -1 (positive), -3 (cancel button or cancelled) or -2 (negative). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      BitmapWrapper icon, BA ba, boolean cancelable) {
        DialogInterface.OnClickListener l = (d, which) -> ba.raiseEvent(d, "msgbox_result", which);
        AlertDialog.Builder b = new AlertDialog.Builder(ba.findActivity()).setMessage(message).setTitle(title).setCancelable(cancelable)
                .setOnCancelListener(d -> ba.raiseEvent(d, "msgbox_result", DialogInterface.BUTTON_NEUTRAL));
        if (!positive.isEmpty()) b.setPositiveButton(positive, l);
        if (!cancel.isEmpty()) b.setNeutralButton(cancel, l);
        if (!negative.isEmpty()) b.setNegativeButton(negative, l);
        if (icon.IsInitialized()) b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
        return b.show();
    }

    /** Raises inputlist_result with the chosen index, or -3 when cancelled. */
    public static Object InputListAsync(List items, CharSequence title, int checkedIndex, BA ba, boolean cancelable) {
        CharSequence[] a = new CharSequence[items.getSize()];
        for (int i = 0; i < a.length; i++) a[i] = BA.ObjectToCharSequence(items.Get(i));
        return new AlertDialog.Builder(ba.findActivity()).setTitle(title).setCancelable(cancelable)
                .setSingleChoiceItems(a, checkedIndex, (d, which) -> { d.dismiss(); ba.raiseEvent(d, "inputlist_result", which); })
                .setOnCancelListener(d -> ba.raiseEvent(d, "inputlist_result", DialogInterface.BUTTON_NEUTRAL)).show();
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object senderFilter) {
        BA.waiters.add(new Object[] {event.toLowerCase(BA.cul), ba, rsub, senderFilter});
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(() -> {
            try {
                rsub.resume(ba, null);
            } catch (Exception e) {
                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
            }
        }, ms);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.handler.post(() -> BA.raiseWaiters("complete", rsub, value));
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return BA.resolveComponent(component).raiseEvent2(ba.eventsTarget, true, sub, false, arg);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return BA.resolveComponent(component).raiseEvent2(ba.eventsTarget, true, sub, false, arg1, arg2);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) { delayed(ba, component, sub, arg); }

    /** Posted; a service module not created yet is started and gets the call after its first start command. */
    private static void delayed(BA ba, Object component, String sub, Object... args) {
        BA.handler.post(() -> {
            Runnable call = () -> BA.resolveComponent(component).raiseEvent2(ba.eventsTarget, true, sub, false, args);
            if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component) && BA.resolveComponent(component) == null)
                ServiceHelper.StarterHelper.callWhenStarted((Class<?>) component, call);
            else call.run();
        });
    }

    public static void StartActivity(BA ba, Object target) {
        Intent i = target instanceof Class ? new Intent(BA.applicationContext, (Class<?>) target) : (Intent) target;
        Activity a = ba.findActivity();
        if (a != null) a.startActivity(i);
        else BA.applicationContext.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void StartService(BA ba, Object service) {
        BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
    }
}
