// Stand-in for B4A's B4XViewWrapper (with XUI, B4XFont, B4XBitmapWrapper): cross-platform calls on any View.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.lang.reflect.Method;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private View view() { return (View) getObject(); }
    private TextView text() { return (TextView) getObject(); }
    private ViewGroup group() { return (ViewGroup) getObject(); }

    public int getLeft() { return ViewWrapper.left(view()); }
    public int getWidth() { return ViewWrapper.width(view()); }
    public int getHeight() { return ViewWrapper.height(view()); }

    /** No animation: the final position is set at once. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        view().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setStroke(borderWidth, borderColor);
        d.setCornerRadius(radius);
        view().setBackground(d);
    }

    /** Keeps a border set by SetColorAndBorder. */
    public void setColor(int color) {
        if (view().getBackground() instanceof GradientDrawable d) d.setColor(color);
        else view().setBackgroundColor(color);
    }

    public void setText(CharSequence s) { text().setText(s); }
    public void setTextColor(int color) { text().setTextColor(color); }
    public void setTextSize(float size) { text().setTextSize(size); }

    public void setFont(B4XFont font) {
        text().setTypeface(font.typeface);
        text().setTextSize(font.size);
    }

    public void SetTextAlignment(String vertical, String horizontal) {
        int v = switch (vertical) { case "TOP" -> Gravity.TOP; case "BOTTOM" -> Gravity.BOTTOM; default -> Gravity.CENTER_VERTICAL; };
        int h = switch (horizontal) { case "LEFT" -> Gravity.LEFT; case "RIGHT" -> Gravity.RIGHT; default -> Gravity.CENTER_HORIZONTAL; };
        text().setGravity(v | h);
    }

    public B4XViewWrapper getParent() {
        B4XViewWrapper p = new B4XViewWrapper();
        p.setObject(view().getParent());
        return p;
    }

    public void BringToFront() { view().bringToFront(); }
    public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.GONE); }
    public void setTag(Object tag) { view().setTag(tag); }
    public Object getTag() { return view().getTag(); }

    public void AddView(View v, int left, int top, int width, int height) {
        group().addView(v, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }

    public void RemoveAllViews() { group().removeAllViews(); }
    public int getNumberOfViews() { return group().getChildCount(); }

    public void RemoveViewFromParent() {
        if (view().getParent() instanceof ViewGroup g) g.removeView(view());
    }

    public void LoadLayout(String name, BA ba) throws Exception { ViewWrapper.loadLayout(group(), name, ba); }

    /** ImageView: its image; any other view: its background. */
    public void SetBitmap(Bitmap bitmap) {
        if (view() instanceof ImageView iv) iv.setImageBitmap(bitmap);
        else view().setBackground(new BitmapDrawable(view().getResources(), bitmap));
    }

    /** Lays the view out at its B4A size and draws it into a new bitmap. */
    public B4XBitmapWrapper Snapshot() {
        View v = view();
        int w = getWidth(), h = getHeight();
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        B4XBitmapWrapper r = new B4XBitmapWrapper();
        r.setObject(b);
        return r;
    }

    public static class XUI {
        public static final int Color_White = Color.WHITE, Color_Black = Color.BLACK, Color_Gray = Color.GRAY, Color_Transparent = Color.TRANSPARENT;

        /**
         * eventName is ignored here, so the panel raises no events, unlike XUI's CreatePanel,
         * which raises them under that name.
         */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            B4XViewWrapper p = new B4XViewWrapper();
            p.setObject(new BALayout(ba.context));
            return p;
        }

        public static B4XFont CreateFont(Typeface typeface, float size) { return new B4XFont(typeface, size); }
        public B4XFont CreateDefaultBoldFont(float size) { return new B4XFont(Typeface.DEFAULT_BOLD, size); }
        public int Color_RGB(int r, int g, int b) { return Color.rgb(r, g, b); }
        public int PaintOrColorToColor(Object color) { return ((Number) color).intValue(); }
        public boolean getIsB4i() { return false; }

        /** Whether the component (module class or instance) has the sub with that many parameters. */
        public boolean SubExists(BA ba, Object component, String sub, int argCount) {
            Method m = BA.resolveComponent(component).htSubs.get(sub.toLowerCase());
            // The parameter count must equal argCount here, unlike XUI.SubExists on B4A, which
            // ignores the count.
            return m != null && m.getParameterCount() == argCount;
        }
    }

    public static class B4XFont {
        public Typeface typeface;
        public float size;

        public B4XFont(Typeface typeface, float size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
        public float getScale() { return 1; }
    }
}
