// Stand-in for B4A's LabelWrapper: wraps a TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class LabelWrapper extends ViewWrapper<TextView> {
    /**
     * Only Click is wired, unlike B4A, which also raises LongClick.
     */
    public void Initialize(BA ba, String eventName) { init(ba, new TextView(ba.context), eventName); }
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public void setTypeface(Typeface typeface) { getObject().setTypeface(typeface); }
}
