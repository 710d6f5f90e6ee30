// Stand-in for B4A's RuntimePermissions: checks and requests dangerous permissions.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted: raises activity_permissionresult at once; else asks (the activity's onRequestPermissionsResult raises it). */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) ba.raiseEvent(null, "activity_permissionresult", permission, true);
        else ba.findActivity().requestPermissions(new String[]{permission}, 1);
    }
}
