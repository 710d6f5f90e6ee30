// Stand-in for B4A's SwitchWrapper: wraps a CompoundButton (a Switch).
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

public class SwitchWrapper extends ViewWrapper<CompoundButton> {
    public void setChecked(boolean checked) { getObject().setChecked(checked); }
}
