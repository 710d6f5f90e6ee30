// Stand-in for agraham's Dialogs library InputDialog: a modal android.app.AlertDialog with an EditText.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    private String hint = "", input = "";

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getInput() {
        return input;
    }

    /** Returns -1 / -3 / -2 for positive / cancel / negative (AlertDialog's BUTTON_POSITIVE / NEUTRAL / NEGATIVE). */
    public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
        EditText edit = new EditText(ba.findActivity());
        edit.setText(input);
        edit.setHint(hint);
        int[] answer = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener listener = (d, which) -> answer[0] = which;
        // The icon argument is never applied in this stub, whereas the Dialogs library shows a
        // given bitmap as the dialog's icon.
        AlertDialog.Builder b = new AlertDialog.Builder(ba.findActivity()).setTitle(title).setMessage(message).setView(edit);
        if (!positive.equals("")) b.setPositiveButton(positive, listener);
        if (!cancel.equals("")) b.setNeutralButton(cancel, listener);
        if (!negative.equals("")) b.setNegativeButton(negative, listener);
        Msgbox.runModal(b.create());
        input = edit.getText().toString();
        return answer[0];
    }
}
