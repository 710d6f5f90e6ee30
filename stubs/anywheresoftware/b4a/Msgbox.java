// Stand-in for B4A's Msgbox: runs a dialog modally by pumping the main looper until it closes.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog modal;

    public static void dismiss(boolean force) {
        if (modal != null) modal.dismiss();
    }

    public static void runModal(Dialog d) {
        modal = d;
        d.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue q = Looper.getMainLooper().getQueue();
            Activity owner = d.getOwnerActivity();
            while (d.isShowing() && (owner == null || !owner.isFinishing() && !owner.isDestroyed())) {
                Message m = (Message) next.invoke(q);
                m.getTarget().dispatchMessage(m);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            modal = null;
        }
    }
}
