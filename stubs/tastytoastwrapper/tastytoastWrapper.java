// Stand-in for the TastyToast wrapper: info and error messages as plain long android.widget.Toasts.
package tastytoastwrapper;

import android.widget.Toast;
import anywheresoftware.b4a.BA;

public class tastytoastWrapper {
    public void Initialize(BA ba) {
    }

    public void showInfoToast(String text) {
        Toast.makeText(BA.applicationContext, text, Toast.LENGTH_LONG).show();
    }

    public void showErrorToast(String text) {
        Toast.makeText(BA.applicationContext, text, Toast.LENGTH_LONG).show();
    }
}
