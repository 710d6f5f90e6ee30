// Stand-in for B4A's CSBuilder: builds a SpannableStringBuilder with a stack of open spans.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.TypefaceSpan;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    private final ArrayList<Object> open = new ArrayList<>(); // spans opened and not yet popped

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    /** Inserts the span when it is opened (so a later one takes precedence), as a mark until Pop fixes its end. */
    private CSBuilder push(Object span) {
        int start = getObject().length();
        getObject().setSpan(span, start, start, Spanned.SPAN_MARK_MARK);
        open.add(span);
        return this;
    }

    public CSBuilder Color(int color) { return push(new ForegroundColorSpan(color)); }
    public CSBuilder Typeface(android.graphics.Typeface typeface) { return push(new TypefaceSpan(typeface)); }
    public CSBuilder Alignment(Layout.Alignment alignment) { return push(new AlignmentSpan.Standard(alignment)); }

    /** Shifts the baseline by shift pixels (negative: up). */
    public CSBuilder VerticalAlign(int shift) {
        return push(new MetricAffectingSpan() {
            public void updateMeasureState(TextPaint tp) { tp.baselineShift += shift; }
            public void updateDrawState(TextPaint tp) { tp.baselineShift += shift; }
        });
    }

    public CSBuilder Append(CharSequence text) {
        getObject().append(text);
        return this;
    }

    /** One character showing the bitmap at width x height, on the baseline or the text's bottom. */
    public CSBuilder Image(Bitmap bitmap, int width, int height, boolean baseline) {
        BitmapDrawable d = new BitmapDrawable(BA.applicationContext.getResources(), bitmap);
        d.setBounds(0, 0, width, height);
        int start = getObject().length();
        getObject().append("\uFFFC").setSpan(new ImageSpan(d, baseline ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM),
                start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Closes the last opened span over the text appended since it was opened (an empty one is dropped). */
    public CSBuilder Pop() {
        Object span = open.remove(open.size() - 1);
        int start = getObject().getSpanStart(span), end = getObject().length();
        if (start < end) getObject().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        else getObject().removeSpan(span);
        return this;
    }

    public CSBuilder PopAll() {
        while (!open.isEmpty()) Pop();
        return this;
    }
}
