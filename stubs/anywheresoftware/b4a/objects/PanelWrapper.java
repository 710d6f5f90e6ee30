// Stand-in for B4A's PanelWrapper: wraps a ViewGroup (a BALayout) that loads layouts and lists its views.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public void LoadLayout(String name, BA ba) throws Exception { loadLayout(getObject(), name, ba); }

    public BA.IterableList GetAllViewsRecursive() {
        ArrayList<View> views = new ArrayList<>();
        collect(getObject(), 0, views);
        return new BA.IterableList() {
            public int getSize() { return views.size(); }
            public Object Get(int index) { return views.get(index); }
        };
    }
}
