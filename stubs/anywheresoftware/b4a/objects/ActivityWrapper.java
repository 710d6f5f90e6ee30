// Stand-in for B4A's ActivityWrapper: the activity's BALayout seen as a panel, plus Finish.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {}
    public void Finish() { ba.activity.finish(); }
}
