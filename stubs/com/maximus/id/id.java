// Stand-in for Maximus' id dialogs library: a modal list dialog that returns the tapped index.
package com.maximus.id;

import android.app.AlertDialog;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class id {
    /** Returns the index of the tapped item, or DialogResponse.CANCEL when the dialog is cancelled. */
    public static int InputList1(List items, String title, BA ba) {
        int[] answer = {DialogResponse.CANCEL};
        CharSequence[] texts = items.getObject().stream().map(String::valueOf).toArray(CharSequence[]::new);
        Msgbox.runModal(new AlertDialog.Builder(ba.findActivity()).setTitle(title)
                .setItems(texts, (d, which) -> answer[0] = which).create());
        return answer[0];
    }
}
