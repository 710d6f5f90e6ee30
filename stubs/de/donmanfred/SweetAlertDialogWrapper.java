// Stand-in for DonManfred's SweetAlertDialog wrapper: a plain android.app.AlertDialog with a title and a message.
package de.donmanfred;

import android.app.AlertDialog;
import anywheresoftware.b4a.BA;

public class SweetAlertDialogWrapper {
    private BA ba;
    private boolean cancelButton, contentText;
    private String content, title;
    private AlertDialog dialog;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public int getTypeProgress() {
        return 5;
    }

    /** The alert type only chooses the library's animation, which the stand-in does not draw. */
    public void setAlertType(int type) {
    }

    public SweetAlertDialogWrapper showCancelButton(boolean show) {
        cancelButton = show;
        return this;
    }

    public SweetAlertDialogWrapper showContentText(boolean show) {
        contentText = show;
        return this;
    }

    public SweetAlertDialogWrapper withContentText(String text) {
        content = text;
        return this;
    }

    public SweetAlertDialogWrapper withTitleText(String text) {
        title = text;
        return this;
    }

    public void show() {
        // This stub adds no Cancel button: showCancelButton only makes the dialog cancelable,
        // while SweetAlertDialog shows a Cancel button.
        dialog = new AlertDialog.Builder(ba.findActivity()).setTitle(title)
                .setMessage(contentText ? content : null).setCancelable(cancelButton).show();
    }

    // The callers also dismiss before the first show.
    public void dismissWithAnimation() {
        if (dialog != null) dialog.dismiss();
    }
}
