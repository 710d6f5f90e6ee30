// Stand-in for NJDude's custom progress dialog class: a non-cancelable android.app.Dialog showing a text on a colour.
package njdude.custom.progressdialog;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class customprogressdialog {
    public boolean _isshow = false;
    private Dialog dialog;
    private TextView label;

    public String _initialize(BA ba, ActivityWrapper activity, int width, double d1, double d2, String s1, String s2,
            int bgColor, int fgColor, String animation, boolean b) {
        dialog = new Dialog(ba.findActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        label = new TextView(dialog.getContext());
        label.setBackgroundColor(bgColor);
        label.setPadding(40, 40, 40, 40);
        dialog.setContentView(label, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return "";
    }

    public String _show(String text, int textColor) {
        label.setText(text);
        label.setTextColor(textColor);
        dialog.show();
        _isshow = true;
        return "";
    }

    public String _hide() {
        dialog.dismiss();
        _isshow = false;
        return "";
    }
}
