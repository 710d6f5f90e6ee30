// Stand-in for the smm PromptDialog wrapper: an android.app.AlertDialog with a title, a message and up to two buttons.
package smm.smmpromptdialogwrapper;

import android.app.AlertDialog;
import anywheresoftware.b4a.BA;

public class promptdialogwrapper {
    private BA ba;
    private String title, content;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public int getDIALOG_TYPE_WRONG() {
        return 3;
    }

    /** The type and the animation only change the library's looks, which the stand-in does not draw. */
    public void setDialogType(int type) {
    }

    public void setAnimationEnable(boolean enable) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentText(String content) {
        this.content = content;
    }

    public void Show(String positive, String negative) {
        AlertDialog.Builder b = new AlertDialog.Builder(ba.findActivity()).setTitle(title).setMessage(content);
        if (!positive.equals("")) b.setPositiveButton(positive, null);
        if (!negative.equals("")) b.setNegativeButton(negative, null);
        b.show();
    }
}
