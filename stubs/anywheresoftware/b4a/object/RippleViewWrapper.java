// Stand-in for the RippleEffect library wrapper: puts a RippleDrawable of the given colour as the view's foreground.
package anywheresoftware.b4a.object;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import anywheresoftware.b4a.BA;

public class RippleViewWrapper {
    public void Initialize(BA ba, Object view, int color, int durationMs, boolean b) {
        ((View) view).setForeground(new RippleDrawable(ColorStateList.valueOf(color), null, new ColorDrawable(Color.WHITE)));
    }
}
