// Stand-in for B4A's ViewWrapper: base of the view wrappers (events, B4A geometry) and the shared layout loader.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    protected void init(BA ba, T view, String eventName) {
        setObject(view);
        if (!eventName.isEmpty()) click(view, ba, eventName.toLowerCase() + "_click");
    }

    static void click(View v, BA ba, String sub) { v.setOnClickListener(x -> ba.raiseEvent(x, sub)); }

    // B4A geometry: the AbsoluteLayout params when set (so it holds before a layout pass), else the view's own.
    static int left(View v) { return v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams p ? p.x : v.getLeft(); }
    static int top(View v) { return v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams p ? p.y : v.getTop(); }
    static int width(View v) { return v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams p && p.width >= 0 ? p.width : v.getWidth(); }
    static int height(View v) { return v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams p && p.height >= 0 ? p.height : v.getHeight(); }

    static AbsoluteLayout.LayoutParams params(View v) {
        if (!(v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams))
            v.setLayoutParams(new AbsoluteLayout.LayoutParams(v.getWidth(), v.getHeight(), v.getLeft(), v.getTop()));
        v.requestLayout();
        return (AbsoluteLayout.LayoutParams) v.getLayoutParams();
    }

    public int getLeft() { return left(getObject()); }
    public int getTop() { return top(getObject()); }
    public int getWidth() { return width(getObject()); }
    public int getHeight() { return height(getObject()); }
    public void setLeft(int x) { params(getObject()).x = x; }
    public void setTop(int y) { params(getObject()).y = y; }
    public void setWidth(int w) { params(getObject()).width = w; }
    public void setHeight(int h) { params(getObject()).height = h; }
    public void setVisible(boolean visible) { getObject().setVisibility(visible ? View.VISIBLE : View.GONE); }

    /** Depth first, parents before children: g's children from index `from` on, with all their descendants. */
    static void collect(ViewGroup g, int from, List<View> out) {
        for (int i = from; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup cg) collect(cg, 0, out);
        }
    }

    /** Loads res/layout/<name> into parent and binds its views to the module's fields and subs (see spec.md). */
    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        int first = parent.getChildCount();
        // This inflates an Android XML layout resource, whereas B4A's LoadLayout reads a designer
        // layout file from the assets and runs its designer script; no designer script runs here.
        LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", ba.context.getPackageName()), parent, true);
        ArrayList<View> views = new ArrayList<>();
        collect(parent, first, views);
        for (View v : views) {
            if (v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams p) {
                View pv = (View) v.getParent();
                if (p.width == ViewGroup.LayoutParams.MATCH_PARENT) p.width = width(pv) - p.x;
                if (p.height == ViewGroup.LayoutParams.MATCH_PARENT) p.height = height(pv) - p.y;
            }
        }
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        for (View v : views) {
            if (v.getId() == View.NO_ID) continue;
            String id = v.getResources().getResourceEntryName(v.getId()), ev = id.toLowerCase();
            Field f = Arrays.stream(module.getClass().getFields()).filter(x -> x.getName().equals("_" + id)).findFirst().orElse(null);
            if (f != null) {
                Class<?> type = f.getType();
                Object o = type.getDeclaredConstructor().newInstance();
                if (Arrays.stream(type.getMethods()).anyMatch(m -> m.getName().equals("_designercreateview"))) {
                    type.getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, module, id);
                    LabelWrapper lbl = new LabelWrapper();
                    // The base label is a new blank TextView, whereas B4A's carries the text and
                    // font set in the designer.
                    lbl.setObject(new TextView(ba.context));
                    anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
                    props.Initialize();
                    // The props map holds only BackGroundColor, unlike B4A, which also passes the
                    // custom view's designer properties, so DesignerCreateView finds none of them
                    // here.
                    props.Put("BackGroundColor", v.getBackground() instanceof ColorDrawable c ? c.getColor() : 0);
                    type.getMethod("_designercreateview", Object.class, LabelWrapper.class, anywheresoftware.b4a.objects.collections.Map.class).invoke(o, v, lbl, props);
                } else ((AbsObjectWrapper<Object>) o).setObject(v);
                f.set(module, o);
            }
            if (ba.subExists(ev + "_click")) click(v, ba, ev + "_click");
            if (v instanceof CompoundButton cb && ba.subExists(ev + "_checkedchange"))
                cb.setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, ev + "_checkedchange", checked));
        }
        for (View v : views)
            if (v instanceof TextView tv) {
                if ("FontAwesome".equals(tv.getTag())) tv.setTypeface(TypefaceWrapper.getFONTAWESOME());
                else if ("MaterialIcons".equals(tv.getTag())) tv.setTypeface(TypefaceWrapper.getMATERIALICONS());
            }
    }
}
