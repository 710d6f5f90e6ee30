// Stand-in for the FloatLabeledEditText library wrapper: wraps a plain EditText (its text).
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class FloatLabeledEditTextWrapper extends ViewWrapper<EditText> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
}
