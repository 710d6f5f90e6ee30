// Stand-in for B4A's ConcreteViewWrapper: wraps any View.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
    public Object getObjectOrNull() { return getObject(); }
}
